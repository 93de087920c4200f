/*
 * Rewrites a one-argument LOCALLY-COMPILAND call into a direct read of slot 2 of a LOCALLY-NODE.
 * With exactly one argument, execute returns (STRUCTURE-REF (THE LOCALLY-NODE instance) 2);
 * otherwise it returns the form it was given.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_733 extends CompiledPrimitive {
    /**
     * This is the slot index in the expansion. ONE, not TWO, is the argument count in the error
     * data.
     */
    final static LispInteger TWO = Fixnum.constants[2];
    final static Symbol LOCALLY_NODE = 
    internInPackage("LOCALLY-NODE", "JVM");
    final static Symbol THE = Symbol.THE;
    final static Symbol STRUCTURE_REF = 
    internInPackage("STRUCTURE-REF", "SYSTEM");
    final static Symbol MAXIMUM_KEY = internKeyword("MAXIMUM");
    final static LispInteger ONE = Fixnum.constants[1];
    final static Symbol MINIMUM_KEY = internKeyword("MINIMUM");
    final static LispObject LAMBDA_LIST =
    readObjectFromString("(SYSTEM::INSTANCE)");
    final static Symbol LAMBDA_LIST_KEY = internKeyword("LAMBDA-LIST");
    final static Symbol ARGUMENT_KEY = internKeyword("ARGUMENT");
    final static Symbol LOCALLY_COMPILAND = 
    internInPackage("LOCALLY-COMPILAND", "JVM");
    final static Symbol NAME_KEY = Keyword.NAME;
    final static Symbol DEFMACRO = Symbol.DEFMACRO;
    final static Symbol KIND_KEY = internKeyword("KIND");
    final static Symbol ARG_COUNT_ERROR = 
    internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    final static Symbol LIST = Symbol.LIST;
    final static Symbol LENGTH = Symbol.LENGTH;
    public jvm_733()
    {
        super(NIL, readObjectFromString("(#394?)"));
    }
    public final LispObject execute(LispObject arg0)
    {
        
final LispThread thread = LispThread.currentThread();
// (LOCALLY-COMPILAND n) is expanded; calls with zero or several arguments take the else branch.
if (((Fixnum) thread.execute(LENGTH, arg0.cdr())).value == 1)
        { 
        final LispObject instance = arg0.cadr();
// For (LOCALLY-COMPILAND n) this yields (STRUCTURE-REF (THE LOCALLY-NODE n) 2).
return new Cons (STRUCTURE_REF,new Cons (new Cons (THE,new Cons (LOCALLY_NODE,new Cons (instance))),new Cons (TWO)));
} else
        {
                    // wrong argument count: the form is left untransformed
                    thread.execute
          (LIST,new LispObject[] {ARG_COUNT_ERROR,KIND_KEY,DEFMACRO,NAME_KEY,LOCALLY_COMPILAND,ARGUMENT_KEY,arg0.cdr(),LAMBDA_LIST_KEY,LAMBDA_LIST,MINIMUM_KEY,ONE,MAXIMUM_KEY,ONE});
                    // Clears multiple values left by the LIST call, so the returned form is the
                    // single result.
                    thread._values = null;
                    return arg0;
}
    }
}
