/*
 * Source transform for calls to the raw-queue data accessor. Given the full call form with exactly
 * one argument, it builds, from the inside out, a read of slot 0 of the argument declared as a
 * RAW-QUEUE. It then wraps that read in a THE SIMPLE-ARRAY declaration. Any other argument count
 * leaves the form unchanged after building an argument-count description with minimum and maximum
 * both 1.
 */
package org.jallelix.lisp;

public final class vector_queue_tmpKM9S7QD7_5 extends CompiledPrimitive {
    static final Symbol RAW_QUEUE_SYMBOL = Lisp.internInPackage("RAW-QUEUE", "LPARALLEL.VECTOR-QUEUE");
    static final LispInteger DATA_INDEX = Fixnum.constants[0];
    static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
    static final Symbol SIMPLE_ARRAY_SYMBOL = Symbol.SIMPLE_ARRAY;
    static final Symbol THE_SYMBOL = Symbol.THE;
    static final Symbol RAW_QUEUE_DATA_SYMBOL = Lisp.internInPackage("%%%%.RAW-QUEUE.DATA", "LPARALLEL.VECTOR-QUEUE");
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

    @Override
    public final LispObject execute(LispObject form) {
        LispThread thread = LispThread.currentThread();
        // The argument count is the LENGTH of the cdr. For example, (data q) gives 1 and is
        // rewritten, while (data) gives 0 and is returned as is.
        if (((Fixnum) thread.execute(LENGTH_SYMBOL, form.cdr())).value != 1) {
            // Wrong argument count: leave the form as it is
            Symbol listFunction = LIST_SYMBOL;
            // This list is built only for its description of the call, and its value is not used.
            thread.execute(listFunction, new LispObject[]{ARG_COUNT_ERROR, KIND_KEY, DEFMACRO_SYMBOL, NAME_KEY, RAW_QUEUE_DATA_SYMBOL,
                                                       ARGUMENT_KEY, form.cdr(), LAMBDA_LIST_KEY, LAMBDA_LIST_INSTANCE, MINIMUM_KEY, ONE_INT, MAXIMUM_KEY, ONE_INT});
            thread._values = null;
            return form;
        } else {
            LispObject instance = form.cadr();
            // The innermost layer declares the argument's type, so the slot read below is applied
            // to a value known to be a RAW-QUEUE.
            LispObject expansion = new Cons(THE_SYMBOL, new Cons(RAW_QUEUE_SYMBOL, new Cons(instance)));
            // Slot 0 is read. Each step wraps the previous expansion, so the order of these
            // assignments sets the nesting.
            expansion = new Cons(STRUCTURE_REF, new Cons(expansion, new Cons(DATA_INDEX)));
            expansion = new Cons(SIMPLE_ARRAY_SYMBOL, new Cons(expansion));
            // For (data q) the final form is (THE SIMPLE-ARRAY (STRUCTURE-REF (THE RAW-QUEUE q)
            // 0)), so the slot value is declared a simple array wherever the call appears.
            return new Cons(THE_SYMBOL, expansion);
        }
    }

    public vector_queue_tmpKM9S7QD7_5() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#4?)"));
    }
}
