/*
 * Source transform for calls to the notify-push accessor. It receives the whole call form and
 * checks that exactly one argument follows the operator. If so, it returns a form that reads slot
 * 2 of that argument after declaring it a VECTOR-QUEUE. With any other argument count it builds an
 * argument-count description and returns the form unchanged, so the call stays as written.
 */
package org.jallelix.lisp;

public final class vector_queue_tmpKM9S7QD7_46 extends CompiledPrimitive {
    static final Symbol NAME_KEY = Keyword.NAME;
    static final Symbol DEFMACRO_SYMBOL = Symbol.DEFMACRO;
    static final Symbol LIST_SYMBOL = Symbol.LIST;
    static final Symbol LENGTH_SYMBOL = Symbol.LENGTH;
    static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol KIND_KEY = Lisp.internKeyword("KIND");
    static final Symbol ARGUMENT_KEY = Lisp.internKeyword("ARGUMENT");
    static final Symbol LAMBDA_LIST_KEY = Lisp.internKeyword("LAMBDA-LIST");
    static final LispObject LAMBDA_LIST_INSTANCE = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
    static final Symbol MINIMUM_KEY = Lisp.internKeyword("MINIMUM");
    static final LispInteger ONE_INT = Fixnum.constants[1];
    static final Symbol MAXIMUM_KEY = Lisp.internKeyword("MAXIMUM");
    static final Symbol VECTOR_QUEUE_SYMBOL = Lisp.internInPackage("VECTOR-QUEUE", "LPARALLEL.VECTOR-QUEUE");
    static final LispInteger SLOT_INDEX = Fixnum.constants[2];
    static final Symbol THE_SYMBOL = Symbol.THE;
    static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
    static final Symbol NOTIFY_PUSH_SYMBOL = Lisp.internInPackage("%%%%.VECTOR-QUEUE.NOTIFY-PUSH", "LPARALLEL.VECTOR-QUEUE");

    @Override
    public final LispObject execute(LispObject form) {
        LispThread thread = LispThread.currentThread();
        // LENGTH of the cdr counts the arguments. For example, (notify-push q) gives 1 and is
        // rewritten, while (notify-push) gives 0 and (notify-push q r) gives 2, and both of those
        // are kept.
        if (((Fixnum) thread.execute(LENGTH_SYMBOL, form.cdr())).value != 1) {
            // Wrong argument count: leave the form as it is
            Symbol listFunction = LIST_SYMBOL;
            // The list describes a lambda list with one required parameter, where minimum and
            // maximum are both 1. Its value is not used.
            thread.execute(listFunction, new LispObject[]{ARG_COUNT_ERROR, KIND_KEY, DEFMACRO_SYMBOL, NAME_KEY, NOTIFY_PUSH_SYMBOL,
                                                       ARGUMENT_KEY, form.cdr(), LAMBDA_LIST_KEY, LAMBDA_LIST_INSTANCE, MINIMUM_KEY, ONE_INT, MAXIMUM_KEY, ONE_INT});
            thread._values = null;
            return form;
        } else {
            LispObject instance = form.cadr();
            // For (notify-push q) the result is (STRUCTURE-REF (THE VECTOR-QUEUE q) 2).
            LispObject typedInstance = new Cons(THE_SYMBOL, new Cons(VECTOR_QUEUE_SYMBOL, new Cons(instance)));
            return new Cons(STRUCTURE_REF, new Cons(typedInstance, new Cons(SLOT_INDEX)));
        }
    }

    public vector_queue_tmpKM9S7QD7_46() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#26?)"));
    }
}
