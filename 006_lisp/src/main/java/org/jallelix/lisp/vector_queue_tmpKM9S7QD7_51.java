/*
 * Source transform for calls to the notify-pop accessor. It receives the whole call form and
 * checks that exactly one argument follows the operator. If so, it returns a form that reads slot
 * 3 of that argument after declaring it a VECTOR-QUEUE. With any other argument count it builds an
 * argument-count description and returns the form unchanged, so the call stays as written.
 */
package org.jallelix.lisp;

public final class vector_queue_tmpKM9S7QD7_51 extends CompiledPrimitive {
    static final LispInteger READER_INDEX = Fixnum.constants[3];
    static final Symbol VECTOR_QUEUE_SYMBOL = Lisp.internInPackage("VECTOR-QUEUE", "LPARALLEL.VECTOR-QUEUE");
    static final Symbol THE_SYMBOL = Symbol.THE;
    static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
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
    static final Symbol NOTIFY_POP_SYMBOL = Lisp.internInPackage("%%%%.VECTOR-QUEUE.NOTIFY-POP", "LPARALLEL.VECTOR-QUEUE");

    @Override
    public final LispObject execute(LispObject form) {
        LispThread thread = LispThread.currentThread();
        // LENGTH of the cdr counts the arguments. For example, (notify-pop q) gives 1 and is
        // rewritten, while (notify-pop) gives 0 and (notify-pop q r) gives 2, and both of those
        // are kept.
        if (((Fixnum) thread.execute(LENGTH_SYMBOL, form.cdr())).value != 1) {
            // Wrong argument count: leave the form as it is
            Symbol listFunction = LIST_SYMBOL;
            // The list describes a lambda list with one required parameter, where minimum and
            // maximum are both 1. Its value is not used.
            thread.execute(listFunction, new LispObject[]{ARG_COUNT_ERROR, KIND_KEY, DEFMACRO_SYMBOL, NAME_KEY, NOTIFY_POP_SYMBOL,
                                                       ARGUMENT_KEY, form.cdr(), LAMBDA_LIST_KEY, LAMBDA_LIST_INSTANCE, MINIMUM_KEY, ONE_INT, MAXIMUM_KEY, ONE_INT});
            thread._values = null;
            return form;
        } else {
            LispObject instance = form.cadr();
            LispObject typedInstance = new Cons(THE_SYMBOL, new Cons(VECTOR_QUEUE_SYMBOL, new Cons(instance)));
            // For (notify-pop q) the result is (STRUCTURE-REF (THE VECTOR-QUEUE q) 3). The reader
            // index constant matches the slot that the installed reader uses.
            return new Cons(STRUCTURE_REF, new Cons(typedInstance, new Cons(READER_INDEX)));
        }
    }

    public vector_queue_tmpKM9S7QD7_51() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#28?)"));
    }
}
