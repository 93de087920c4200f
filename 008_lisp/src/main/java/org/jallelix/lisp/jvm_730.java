/*
 * Rewrites a (SETF LOCALLY-CHILDREN) call into a direct write of slot 1 of a LOCALLY-NODE. The
 * form lists the new value before the instance, as in the lambda list (VALUE INSTANCE). With
 * exactly two arguments, execute returns (STRUCTURE-SET (THE LOCALLY-NODE instance) 1 value). Any
 * other argument count returns the form unchanged.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_730 extends CompiledPrimitive {
    /**
     * This is the slot index written. It matches the index the LOCALLY-CHILDREN reader and its
     * source transform read.
     */
    final static LispInteger ONE = Fixnum.constants[1];
    final static Symbol LOCALLY_NODE = 
    internInPackage("LOCALLY-NODE", "JVM");
    final static Symbol THE = Symbol.THE;
    final static Symbol STRUCTURE_SET = 
    internInPackage("STRUCTURE-SET", "SYSTEM");
    final static Symbol MAXIMUM_KEY = internKeyword("MAXIMUM");
    final static LispInteger TWO = Fixnum.constants[2];
    final static Symbol MINIMUM_KEY = internKeyword("MINIMUM");
    final static LispObject LAMBDA_LIST =
    readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
    final static Symbol LAMBDA_LIST_KEY = internKeyword("LAMBDA-LIST");
    final static Symbol ARGUMENT_KEY = internKeyword("ARGUMENT");
    final static LispObject SETF_LOCALLY_CHILDREN =
    readObjectFromString("(SETF LOCALLY-CHILDREN)");
    final static Symbol NAME_KEY = Keyword.NAME;
    final static Symbol DEFMACRO = Symbol.DEFMACRO;
    final static Symbol KIND_KEY = internKeyword("KIND");
    final static Symbol ARG_COUNT_ERROR = 
    internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    final static Symbol LIST = Symbol.LIST;
    final static Symbol LENGTH = Symbol.LENGTH;
    public jvm_730()
    {
        super(NIL, readObjectFromString("(#393?)"));
    }
    public final LispObject execute(LispObject arg0)
    {
        
final LispThread thread = LispThread.currentThread();
// Requires both the value and the instance. (F v n) passes, while (F v) takes the else branch.
if (((Fixnum) thread.execute(LENGTH, arg0.cdr())).value == 2)
        { 
        final LispObject value = arg0.cadr();
        // The third element of the form, the second argument, is the instance.
        final LispObject instance= arg0.cdr().cadr();
// For (F v n) this yields (STRUCTURE-SET (THE LOCALLY-NODE n) 1 v), storing v into slot 1.
return new Cons (STRUCTURE_SET,new Cons (new Cons (THE,new Cons (LOCALLY_NODE,new Cons (instance))),new Cons (ONE,new Cons (value))));
} else
        {
                    // wrong argument count: the form is left untransformed
                    thread.execute
          (LIST,new LispObject[] {ARG_COUNT_ERROR,KIND_KEY,DEFMACRO,NAME_KEY,SETF_LOCALLY_CHILDREN,ARGUMENT_KEY,arg0.cdr(),LAMBDA_LIST_KEY,LAMBDA_LIST,MINIMUM_KEY,TWO,MAXIMUM_KEY,TWO});
                    // Drops multiple values produced by the LIST call before returning the
                    // untouched form.
                    thread._values = null;
                    return arg0;
}
    }
}
