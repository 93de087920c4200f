/*
 * Rewrites a one-argument call into a read of slot 13 of an ABCL-CLASS-FILE structure. If exactly
 * one argument follows the operator, execute returns (STRUCTURE-REF (THE ABCL-CLASS-FILE instance)
 * 13). Otherwise it returns the form it was given; the error data it builds on that path is keyed
 * by the name ABCL-CLASS-FILE-FUNCTIONS.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_73 extends CompiledPrimitive {
    /**
     * The slot index goes into the expansion, and it is the only place this class uses 13.
     */
    final static LispInteger THIRTEEN = Fixnum.constants[13];
    final static Symbol ABCL_CLASS_FILE = 
    internInPackage("ABCL-CLASS-FILE", "JVM");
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
    final static Symbol ABCL_CLASS_FILE_FUNCTIONS = 
    internInPackage("ABCL-CLASS-FILE-FUNCTIONS", "JVM");
    final static Symbol NAME_KEY = Keyword.NAME;
    final static Symbol DEFMACRO = Symbol.DEFMACRO;
    final static Symbol KIND_KEY = internKeyword("KIND");
    final static Symbol ARG_COUNT_ERROR = 
    internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    final static Symbol LIST = Symbol.LIST;
    final static Symbol LENGTH = Symbol.LENGTH;
    public jvm_73()
    {
        super(NIL, readObjectFromString("(#45?)"));
    }
    public final LispObject execute(LispObject arg0)
    {
        
final LispThread thread = LispThread.currentThread();
// (ABCL-CLASS-FILE-FUNCTIONS f) has one argument and is expanded. Any other count takes the else
// branch.
if (((Fixnum) thread.execute(LENGTH, arg0.cdr())).value == 1)
        { 
        final LispObject instance = arg0.cadr();
// For (ABCL-CLASS-FILE-FUNCTIONS f) this yields (STRUCTURE-REF (THE ABCL-CLASS-FILE f) 13), with f
// declared an ABCL-CLASS-FILE.
return new Cons (STRUCTURE_REF,new Cons (new Cons (THE,new Cons (ABCL_CLASS_FILE,new Cons (instance))),new Cons (THIRTEEN)));
} else
        {
                    // wrong argument count: the form is left untransformed
                    thread.execute
          (LIST,new LispObject[] {ARG_COUNT_ERROR,KIND_KEY,DEFMACRO,NAME_KEY,ABCL_CLASS_FILE_FUNCTIONS,ARGUMENT_KEY,arg0.cdr(),LAMBDA_LIST_KEY,LAMBDA_LIST,MINIMUM_KEY,ONE,MAXIMUM_KEY,ONE});
                    // Clears multiple values left by the LIST call, so the returned form is the
                    // sole result.
                    thread._values = null;
                    return arg0;
}
    }
}
