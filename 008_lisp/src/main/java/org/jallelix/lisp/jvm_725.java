/*
 * Rewrites a two-argument SETF-expander call into a direct structure slot write on a LOCALLY-NODE.
 * The call form carries the new value first and the instance second, matching the lambda list
 * (VALUE INSTANCE). If the form has exactly two arguments, execute returns (STRUCTURE-SET (THE
 * LOCALLY-NODE instance) 0 value). Any other argument count returns the form it was given.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_725 extends CompiledPrimitive {
    final static LispInteger ZERO = Fixnum.constants[0];
    final static Symbol LOCALLY_NODE = 
    internInPackage("LOCALLY-NODE", "JVM");
    final static Symbol THE = Symbol.THE;
    final static Symbol STRUCTURE_SET = 
    internInPackage("STRUCTURE-SET", "SYSTEM");
    final static Symbol MAXIMUM_KEY = internKeyword("MAXIMUM");
    final static LispInteger TWO = Fixnum.constants[2];
    final static Symbol MINIMUM_KEY = internKeyword("MINIMUM");
    /**
     * The value comes before the instance here, which is why execute takes the value from the
     * first argument position.
     */
    final static LispObject LAMBDA_LIST =
    readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
    final static Symbol LAMBDA_LIST_KEY = internKeyword("LAMBDA-LIST");
    final static Symbol ARGUMENT_KEY = internKeyword("ARGUMENT");
    final static LispObject SETF_LOCALLY_FORM =
    readObjectFromString("(SETF LOCALLY-FORM)");
    final static Symbol NAME_KEY = Keyword.NAME;
    final static Symbol DEFMACRO = Symbol.DEFMACRO;
    final static Symbol KIND_KEY = internKeyword("KIND");
    final static Symbol ARG_COUNT_ERROR = 
    internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    final static Symbol LIST = Symbol.LIST;
    final static Symbol LENGTH = Symbol.LENGTH;
    public jvm_725()
    {
        super(NIL, readObjectFromString("(#391?)"));
    }
    public final LispObject execute(LispObject arg0)
    {
        
final LispThread thread = LispThread.currentThread();
// Two arguments are required. (F v n) passes, while (F v) or (F v n m) take the else branch.
if (((Fixnum) thread.execute(LENGTH, arg0.cdr())).value == 2)
        { 
        final LispObject value = arg0.cadr();
        // cdr().cadr() is the third element of the form, which is the second argument, the
        // instance.
        final LispObject instance= arg0.cdr().cadr();
// For (F v n) this yields (STRUCTURE-SET (THE LOCALLY-NODE n) 0 v), writing v into slot 0.
return new Cons (STRUCTURE_SET,new Cons (new Cons (THE,new Cons (LOCALLY_NODE,new Cons (instance))),new Cons (ZERO,new Cons (value))));
} else
        {
                    // wrong argument count: the form is left untransformed
                    thread.execute
          (LIST,new LispObject[] {ARG_COUNT_ERROR,KIND_KEY,DEFMACRO,NAME_KEY,SETF_LOCALLY_FORM,ARGUMENT_KEY,arg0.cdr(),LAMBDA_LIST_KEY,LAMBDA_LIST,MINIMUM_KEY,TWO,MAXIMUM_KEY,TWO});
                    // Drops any multiple values left by the LIST call, so only the returned form
                    // counts as the result.
                    thread._values = null;
                    return arg0;
}
    }
}
