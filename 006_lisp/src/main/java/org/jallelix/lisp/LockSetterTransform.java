/*
 * Rewrites a call to the setf function (SETF %%%%.VECTOR-QUEUE.LOCK) into a STRUCTURE-SET of slot
 * 1. execute demands exactly two arguments, new value then queue, matching (VALUE INSTANCE). Any
 * other count returns the original form. LockSetterSourceTransformRegistration installs one
 * instance.
 */
package org.jallelix.lisp;

public final class LockSetterTransform extends CompiledPrimitive {

    static final Symbol MINIMUM_KEY = Lisp.internKeyword("MINIMUM");

    static final Symbol MAXIMUM_KEY = Lisp.internKeyword("MAXIMUM");

    static final Symbol KIND_KEY = Lisp.internKeyword("KIND");

    static final Symbol DEFMACRO_SYMBOL = Symbol.DEFMACRO;

    static final Symbol NAME_KEY = Keyword.NAME;

    static final LispObject SETF_LOCK_NAME =
            Lisp.readObjectFromString("(SETF %%%%.VECTOR-QUEUE.LOCK)");

    static final Symbol ARGUMENT_KEY = Lisp.internKeyword("ARGUMENT");

    static final Symbol LAMBDA_LIST_KEY =
            Lisp.internKeyword("LAMBDA-LIST");

    static final Symbol ARG_COUNT_ERROR_SYMBOL =
            Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    static final Symbol LIST_SYMBOL = Symbol.LIST;

    static final LispObject VALUE_INSTANCE_LAMBDA_LIST =
            Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

    static final Symbol LENGTH_SYMBOL = Symbol.LENGTH;

    static final LispInteger INT_TWO = Fixnum.constants[2];

    static final LispInteger INT_ONE = Fixnum.constants[1];

    static final Symbol STRUCTURE_SET_SYMBOL =
            Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");

    static final Symbol THE_SYMBOL = Symbol.THE;

    static final Symbol VECTOR_QUEUE_SYMBOL =
            Lisp.internInPackage("VECTOR-QUEUE", "LPARALLEL.VECTOR-QUEUE");

    public LockSetterTransform() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#25?)"));
    }

    @Override
    public final LispObject execute(LispObject form) {

        LispThread thread = LispThread.currentThread();

        // The arguments after the head must number two. For (f v q) the cdr (v q) has length 2;
        // one or three arguments land here.
        if (((Fixnum)thread.execute(LENGTH_SYMBOL, form.cdr())).value != 2) {
            // The list holds ARG-COUNT-ERROR followed by keyword pairs. These give the lock setf
            // name, the actual arguments, the two-element lambda list, and a minimum and maximum
            // of 2.
            thread.execute(LIST_SYMBOL,
                           new LispObject[] {
                               ARG_COUNT_ERROR_SYMBOL,
                               KIND_KEY,
                               DEFMACRO_SYMBOL,
                               NAME_KEY,
                               SETF_LOCK_NAME,
                               ARGUMENT_KEY,
                               form.cdr(),
                               LAMBDA_LIST_KEY,
                               VALUE_INSTANCE_LAMBDA_LIST,
                               MINIMUM_KEY,
                               INT_TWO,
                               MAXIMUM_KEY,
                               INT_TWO
                           });
            thread._values = null;
            // The form is returned as given, so a miscounted call is left unexpanded.
            return form;
        }

        // The first argument is the value to store and the second is the queue; this order follows
        // the (VALUE INSTANCE) lambda list.
        LispObject newValue = form.cadr();

        // (system::structure-set (the vector-queue queue) 1 new-value)

        LispObject queue = form.cdr().cadr();

        // For (f v q) this builds (SYSTEM::STRUCTURE-SET (THE VECTOR-QUEUE q) 1 v), with the value
        // form now after the queue form. Index 1 is the lock slot shared with LockReaderTransform
        // and LockReaderDefinition.
        return new Cons(STRUCTURE_SET_SYMBOL,
                        new Cons(
                            new Cons(THE_SYMBOL,
                                     new Cons(VECTOR_QUEUE_SYMBOL,
                                              new Cons(queue))),
                            new Cons(INT_ONE,
                                     new Cons(newValue))));
    }
}
