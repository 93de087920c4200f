/*
 * Source transform for (SETF %%%%.RAW-QUEUE.START), registered by vector_queue_tmpKM9S7QD7_11. A
 * call with exactly two arguments, the new value and the queue, becomes a STRUCTURE-SET on slot 1
 * of the queue declared as RAW-QUEUE. Any other argument count leaves the form as given.
 */
package org.jallelix.lisp;

public final class vector_queue_tmpKM9S7QD7_12 extends CompiledPrimitive
{
    static final LispInteger INT_ONE_VALUE;
    static final Symbol THE_SYMBOL;
    static final Symbol STRUCTURE_SET_FUNCTION;
    static final Symbol RAW_QUEUE_SYMBOL;
    static final LispObject SETF_START_LIST;
    static final Symbol ARG_COUNT_ERROR;
    static final Symbol KEY_KIND;
    static final Symbol DEFMACRO_SYMBOL;
    static final Symbol KEY_NAME;
    static final Symbol KEY_ARGUMENT;
    static final Symbol KEY_LAMBDA_LIST;
    static final LispObject VALUE_INSTANCE_LIST;
    static final Symbol KEY_MINIMUM;
    static final LispInteger TWO;
    static final Symbol KEY_MAXIMUM;
    static final Symbol LENGTH_FUNCTION;
    static final Symbol LIST_FUNCTION;
    
    // Expands a start-slot write into a STRUCTURE-SET on slot 1.
    @Override
    public final LispObject execute(final LispObject form) {
        final LispThread currentThread = LispThread.currentThread();
        // Counts the arguments after the operator; two are needed, matching the lambda list (VALUE
        // INSTANCE).
        if (((Fixnum)currentThread.execute(LENGTH_FUNCTION, form.cdr())).value != 2) {
            final Symbol listFunction = LIST_FUNCTION;
            // Holds ARG-COUNT-ERROR and keyword details for a DEFMACRO-kind mismatch: the setf
            // name, the actual arguments, the lambda list, and a minimum and maximum of 2. The
            // list is built and the unchanged form is then returned.
            final LispObject[] array = new LispObject[13];
            array[0] = ARG_COUNT_ERROR;
            array[1] = KEY_KIND;
            array[2] = DEFMACRO_SYMBOL;
            array[3] = KEY_NAME;
            array[4] = SETF_START_LIST;
            array[5] = KEY_ARGUMENT;
            array[6] = form.cdr();
            array[7] = KEY_LAMBDA_LIST;
            array[8] = VALUE_INSTANCE_LIST;
            array[9] = KEY_MINIMUM;
            array[10] = TWO;
            array[11] = KEY_MAXIMUM;
            array[12] = TWO;
            currentThread.execute(listFunction, array);
            // Drops any multiple values held on the thread after the LIST call, before returning.
            currentThread._values = null;
            return form;
        }
        // The value comes first and the instance second, as in the lambda list, so (f v q) yields
        // (STRUCTURE-SET (THE RAW-QUEUE q) 1 v).
        final LispObject value = form.cadr();
        final LispObject instance = form.cdr().cadr();
        // Unlike the reader expansions, the result is not wrapped in THE, so the form yields
        // whatever STRUCTURE-SET returns.
        return new Cons(STRUCTURE_SET_FUNCTION, new Cons(new Cons(THE_SYMBOL, new Cons(RAW_QUEUE_SYMBOL, new Cons(instance))), new Cons(INT_ONE_VALUE, new Cons(value))));
    }
    
    public vector_queue_tmpKM9S7QD7_12() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#7?)"));
    }
    
    static {
        INT_ONE_VALUE = Fixnum.constants[1];
        THE_SYMBOL = Symbol.THE;
        STRUCTURE_SET_FUNCTION = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
        RAW_QUEUE_SYMBOL = Lisp.internInPackage("RAW-QUEUE", "LPARALLEL.VECTOR-QUEUE");
        SETF_START_LIST = Lisp.readObjectFromString("(SETF %%%%.RAW-QUEUE.START)");
        KEY_ARGUMENT = Lisp.internKeyword("ARGUMENT");
        KEY_LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
        VALUE_INSTANCE_LIST = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
        KEY_MINIMUM = Lisp.internKeyword("MINIMUM");
        TWO = Fixnum.constants[2];
        KEY_MAXIMUM = Lisp.internKeyword("MAXIMUM");
        LENGTH_FUNCTION = Symbol.LENGTH;
        LIST_FUNCTION = Symbol.LIST;
        ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
        KEY_KIND = Lisp.internKeyword("KIND");
        DEFMACRO_SYMBOL = Symbol.DEFMACRO;
        KEY_NAME = Keyword.NAME;
    }
}
