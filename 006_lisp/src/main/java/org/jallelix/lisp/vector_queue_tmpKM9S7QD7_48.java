/*
 * Source transform for calls to the (SETF notify-push) function. It expects the new value followed
 * by the instance. When exactly those two arguments are present, it returns a STRUCTURE-SET form
 * that stores the value into slot 2 of the instance, declared as a VECTOR-QUEUE. Any other
 * argument count leaves the form unchanged after building an argument-count description, which
 * mirrors a two-parameter lambda list.
 */
package org.jallelix.lisp;

public final class vector_queue_tmpKM9S7QD7_48 extends CompiledPrimitive {
    static final Symbol NAME_KEY = Keyword.NAME;
    static final LispObject SETF_NOTIFY_PUSH = Lisp.readObjectFromString("(SETF %%%%.VECTOR-QUEUE.NOTIFY-PUSH)");
    static final Symbol DEFMACRO_SYMBOL = Symbol.DEFMACRO;
    static final Symbol LIST_SYMBOL = Symbol.LIST;
    static final Symbol LENGTH_SYMBOL = Symbol.LENGTH;
    static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol KIND_KEY = Lisp.internKeyword("KIND");
    static final Symbol ARGUMENT_KEY = Lisp.internKeyword("ARGUMENT");
    static final Symbol LAMBDA_LIST_KEY = Lisp.internKeyword("LAMBDA-LIST");
    static final LispObject VALUE_INSTANCE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
    static final Symbol MINIMUM_KEY = Lisp.internKeyword("MINIMUM");
    static final LispInteger TWO_INT = Fixnum.constants[2];
    static final Symbol MAXIMUM_KEY = Lisp.internKeyword("MAXIMUM");
    static final Symbol VECTOR_QUEUE_SYMBOL = Lisp.internInPackage("VECTOR-QUEUE", "LPARALLEL.VECTOR-QUEUE");
    static final Symbol THE_SYMBOL = Symbol.THE;
    static final Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");

    @Override
    public final LispObject execute(LispObject form) {
        LispThread thread = LispThread.currentThread();
        // Exactly two arguments are required. For example, (f v q) has a cdr of length 2, while (f
        // v) or (f v q r) keeps the form as it is.
        if (((Fixnum) thread.execute(LENGTH_SYMBOL, form.cdr())).value != 2) {
            // Wrong argument count: leave the form as it is
            Symbol listFunction = LIST_SYMBOL;
            thread.execute(listFunction, new LispObject[]{ARG_COUNT_ERROR, KIND_KEY, DEFMACRO_SYMBOL, NAME_KEY, SETF_NOTIFY_PUSH,
                                                       ARGUMENT_KEY, form.cdr(), LAMBDA_LIST_KEY, VALUE_INSTANCE_LAMBDA_LIST, MINIMUM_KEY, TWO_INT, MAXIMUM_KEY, TWO_INT});
            thread._values = null;
            return form;
        } else {
            LispObject value = form.cadr();
            // The value comes first and the instance second, matching the (VALUE INSTANCE) lambda
            // list. form.cdr().cadr() is the form's third element.
            LispObject instance = form.cdr().cadr();
            LispObject typedInstance = new Cons(THE_SYMBOL, new Cons(VECTOR_QUEUE_SYMBOL, new Cons(instance)));
            // With value v and instance q this gives (STRUCTURE-SET (THE VECTOR-QUEUE q) 2 v).
            // TWO_INT serves here as the slot index as well as the argument count.
            return new Cons(STRUCTURE_SET, new Cons(typedInstance, new Cons(TWO_INT, new Cons(value))));
        }
    }

    public vector_queue_tmpKM9S7QD7_48() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#27?)"));
    }
}
