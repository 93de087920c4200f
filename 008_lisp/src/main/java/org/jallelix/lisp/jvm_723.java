/*
 * Rewrites a one-argument call form into a direct structure slot read on a LOCALLY-NODE. execute
 * gets the whole call form. If exactly one argument follows the operator, it returns
 * (STRUCTURE-REF (THE LOCALLY-NODE instance) 0); otherwise it returns the form it was given.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_723 extends CompiledPrimitive {
    final static LispInteger ZERO = Fixnum.constants[0];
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
    final static Symbol LOCALLY_FORM = 
    internInPackage("LOCALLY-FORM", "JVM");
    final static Symbol NAME_KEY = Keyword.NAME;
    final static Symbol DEFMACRO = Symbol.DEFMACRO;
    final static Symbol KIND_KEY = internKeyword("KIND");
    final static Symbol ARG_COUNT_ERROR = 
    internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    final static Symbol LIST = Symbol.LIST;
    final static Symbol LENGTH = Symbol.LENGTH;
    public jvm_723()
    {
        super(NIL, readObjectFromString("(#390?)"));
    }
    public final LispObject execute(LispObject arg0)
    {
        
final LispThread thread = LispThread.currentThread();
// LENGTH counts only the arguments after the operator. (LOCALLY-FORM n) gives 1, while
// (LOCALLY-FORM) and (LOCALLY-FORM n m) take the else branch. The cast expects LENGTH to return a
// fixnum.
if (((Fixnum) thread.execute(LENGTH, arg0.cdr())).value == 1)
        { 
        final LispObject instance = arg0.cadr();
// For (LOCALLY-FORM n) this yields (STRUCTURE-REF (THE LOCALLY-NODE n) 0), which reads slot 0 with
// n declared a LOCALLY-NODE.
return new Cons (STRUCTURE_REF,new Cons (new Cons (THE,new Cons (LOCALLY_NODE,new Cons (instance))),new Cons (ZERO)));
} else
        {
                    // wrong argument count: the form is left untransformed
                    thread.execute
          (LIST,new LispObject[] {ARG_COUNT_ERROR,KIND_KEY,DEFMACRO,NAME_KEY,LOCALLY_FORM,ARGUMENT_KEY,arg0.cdr(),LAMBDA_LIST_KEY,LAMBDA_LIST,MINIMUM_KEY,ONE,MAXIMUM_KEY,ONE});
                    // Drops any multiple values left on the thread by the LIST call, so only the
                    // returned form is the result.
                    thread._values = null;
                    return arg0;
}
    }
}
