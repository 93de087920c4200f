/*
 * Source transform for %%%%.RAW-QUEUE.COUNT, registered by vector_queue_tmpKM9S7QD7_14: a
 * one-argument call becomes a typed read of slot 2. For (%%%%.RAW-QUEUE.COUNT q) the result is
 * (THE RAW-QUEUE-COUNT (STRUCTURE-REF (THE RAW-QUEUE q) 2)). It mirrors the start expander in
 * vector_queue_tmpKM9S7QD7_10, differing only in the name reported and the slot index.
 */
package org.jallelix.lisp;

public final class vector_queue_tmpKM9S7QD7_15 extends CompiledPrimitive
{
    static final LispInteger TWO_VALUE;
    static final Symbol THE_SYMBOL;
    static final Symbol STRUCTURE_REF_FUNCTION;
    static final Symbol RAW_QUEUE_COUNT_SYMBOL;
    static final Symbol RAW_QUEUE_SYMBOL;
    static final Symbol RAW_QUEUE_COUNT_NAME;
    static final Symbol ARG_COUNT_ERROR;
    static final Symbol KEY_KIND;
    static final Symbol DEFMACRO_SYMBOL;
    static final Symbol KEY_NAME;
    static final Symbol KEY_ARGUMENT;
    static final Symbol KEY_LAMBDA_LIST;
    static final LispObject LAMBDA_LIST_VALUE;
    static final Symbol KEY_MINIMUM;
    static final LispInteger ONE;
    static final Symbol KEY_MAXIMUM;
    static final Symbol LENGTH_FUNCTION;
    static final Symbol LIST_FUNCTION;
    
    // Expands a count-slot read into a typed STRUCTURE-REF on slot 2.
    @Override
    public final LispObject execute(final LispObject form) {
        final LispThread currentThread = LispThread.currentThread();
        // Checks the argument count after the operator. Anything but one argument, such as (f) or
        // (f a b), returns the form as passed.
        if (((Fixnum)currentThread.execute(LENGTH_FUNCTION, form.cdr())).value != 1) {
            final Symbol listFunction = LIST_FUNCTION;
            // The 13 entries describe a DEFMACRO-kind argument mismatch for this accessor: the
            // actual argument list, the lambda list (INSTANCE), and a minimum and maximum of 1.
            final LispObject[] array = new LispObject[13];
            array[0] = ARG_COUNT_ERROR;
            array[1] = KEY_KIND;
            array[2] = DEFMACRO_SYMBOL;
            array[3] = KEY_NAME;
            array[4] = RAW_QUEUE_COUNT_NAME;
            array[5] = KEY_ARGUMENT;
            array[6] = form.cdr();
            array[7] = KEY_LAMBDA_LIST;
            array[8] = LAMBDA_LIST_VALUE;
            array[9] = KEY_MINIMUM;
            array[10] = ONE;
            array[11] = KEY_MAXIMUM;
            array[12] = ONE;
            currentThread.execute(listFunction, array);
            // Resets the thread's multiple values left by the LIST call.
            currentThread._values = null;
            return form;
        }
        // The queue form is spliced in unevaluated and appears once, inside STRUCTURE-REF, so it
        // is evaluated a single time.
        final LispObject instance = form.cadr();
        // The outer THE declares the read value's type as RAW-QUEUE-COUNT and the inner THE
        // declares the instance as RAW-QUEUE. Index 2 matches the reader that
        // vector_queue_tmpKM9S7QD7_13 installs for the same name.
        return new Cons(THE_SYMBOL, new Cons(RAW_QUEUE_COUNT_SYMBOL, new Cons(new Cons(STRUCTURE_REF_FUNCTION, new Cons(new Cons(THE_SYMBOL, new Cons(RAW_QUEUE_SYMBOL, new Cons(instance))), new Cons(TWO_VALUE))))));
    }
    
    public vector_queue_tmpKM9S7QD7_15() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#8?)"));
    }
    
    static {
        RAW_QUEUE_COUNT_NAME = Lisp.internInPackage("%%%%.RAW-QUEUE.COUNT", "LPARALLEL.VECTOR-QUEUE");
        KEY_ARGUMENT = Lisp.internKeyword("ARGUMENT");
        KEY_LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
        LAMBDA_LIST_VALUE = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
        KEY_MINIMUM = Lisp.internKeyword("MINIMUM");
        ONE = Fixnum.constants[1];
        KEY_MAXIMUM = Lisp.internKeyword("MAXIMUM");
        TWO_VALUE = Fixnum.constants[2];
        THE_SYMBOL = Symbol.THE;
        RAW_QUEUE_COUNT_SYMBOL = Lisp.internInPackage("RAW-QUEUE-COUNT", "LPARALLEL.VECTOR-QUEUE");
        STRUCTURE_REF_FUNCTION = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
        RAW_QUEUE_SYMBOL = Lisp.internInPackage("RAW-QUEUE", "LPARALLEL.VECTOR-QUEUE");
        LENGTH_FUNCTION = Symbol.LENGTH;
        LIST_FUNCTION = Symbol.LIST;
        ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
        KEY_KIND = Lisp.internKeyword("KIND");
        DEFMACRO_SYMBOL = Symbol.DEFMACRO;
        KEY_NAME = Keyword.NAME;
    }
}
