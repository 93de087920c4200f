/*
 * Rewrites a one-argument LOCALLY-CHILDREN call into a direct slot read. If exactly one argument
 * follows the operator, it returns (STRUCTURE-REF (THE LOCALLY-NODE instance) 1); otherwise it
 * returns the form it was given.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_728 extends CompiledPrimitive {
    final static Symbol LOCALLY_NODE = 
    internInPackage("LOCALLY-NODE", "JVM");
    final static Symbol THE = Symbol.THE;
    final static Symbol STRUCTURE_REF = 
    internInPackage("STRUCTURE-REF", "SYSTEM");
    final static Symbol MAXIMUM_KEY = internKeyword("MAXIMUM");
    /**
     * ONE does two jobs here: it is the slot index in the expansion and the minimum and maximum
     * argument count in the error data.
     */
    final static LispInteger ONE = Fixnum.constants[1];
    final static Symbol MINIMUM_KEY = internKeyword("MINIMUM");
    final static LispObject LAMBDA_LIST =
    readObjectFromString("(SYSTEM::INSTANCE)");
    final static Symbol LAMBDA_LIST_KEY = internKeyword("LAMBDA-LIST");
    final static Symbol ARGUMENT_KEY = internKeyword("ARGUMENT");
    final static Symbol LOCALLY_CHILDREN = 
    internInPackage("LOCALLY-CHILDREN", "JVM");
    final static Symbol NAME_KEY = Keyword.NAME;
    final static Symbol DEFMACRO = Symbol.DEFMACRO;
    final static Symbol KIND_KEY = internKeyword("KIND");
    final static Symbol ARG_COUNT_ERROR = 
    internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    final static Symbol LIST = Symbol.LIST;
    final static Symbol LENGTH = Symbol.LENGTH;
    public jvm_728()
    {
        super(NIL, readObjectFromString("(#392?)"));
    }
    public final LispObject execute(LispObject arg0)
    {
        
final LispThread thread = LispThread.currentThread();
// Only (LOCALLY-CHILDREN n) has exactly one argument. Forms with zero or several arguments take
// the else branch.
if (((Fixnum) thread.execute(LENGTH, arg0.cdr())).value == 1)
        { 
        final LispObject instance = arg0.cadr();
// For (LOCALLY-CHILDREN n) this yields (STRUCTURE-REF (THE LOCALLY-NODE n) 1), the slot that
// jvm_726's reader also uses.
return new Cons (STRUCTURE_REF,new Cons (new Cons (THE,new Cons (LOCALLY_NODE,new Cons (instance))),new Cons (ONE)));
} else
        {
                    // wrong argument count: the form is left untransformed
                    thread.execute
          (LIST,new LispObject[] {ARG_COUNT_ERROR,KIND_KEY,DEFMACRO,NAME_KEY,LOCALLY_CHILDREN,ARGUMENT_KEY,arg0.cdr(),LAMBDA_LIST_KEY,LAMBDA_LIST,MINIMUM_KEY,ONE,MAXIMUM_KEY,ONE});
                    // Drops any multiple values produced by the LIST call before the form is
                    // returned.
                    thread._values = null;
                    return arg0;
}
    }
}
