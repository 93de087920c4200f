/*
 * Closure taking FCAS, SEQUENCE, START and END. It writes that range of the sequence into FCAS
 * through FCAS-WRITE-SEQUENCE, starting at height 0. It then adds the number of elements written
 * to FCAS's CONTENT-SIZE slot and returns SEQUENCE.
 */
package org.jallelix.lisp;

public final class append_tmpM1MVOBEJ_19 extends CompiledClosure {

    //(fcfs::fcas-write-sequence fcas sequence start end 0)
    //(mop:%set-slot-value fcas 'fcfs::content-size ...)
    private static final Symbol FCAS_WRITE_SEQUENCE = Lisp.internInPackage("FCAS-WRITE-SEQUENCE", "FCFS");
    private static final LispInteger ZERO = Fixnum.constants[0];
    private static final Symbol CONTENT_SIZE = Lisp.internInPackage("CONTENT-SIZE", "FCFS");
    private static final Symbol SLOT_VALUE = Symbol.SLOT_VALUE;
    private static final Symbol SET_SLOT_VALUE = Lisp.internInPackage("%SET-SLOT-VALUE", "MOP");

    public append_tmpM1MVOBEJ_19() {
        this(new ArgumentListProcessor(null, 4,
                new ArgumentListProcessor.OptionalParam[0],
                new ArgumentListProcessor.KeywordParam[0],
                true, true, null));
    }

    private append_tmpM1MVOBEJ_19(ArgumentListProcessor processor) {
        super(processor);
        // This links the processor back to this closure; it happens here because this cannot be
        // used inside the this(...) argument list.
        processor.setFunction(this);
    }

    @Override
    public final LispObject execute(final LispObject[] args) {

        // Argument handling is left to processArgs, and the four required arguments are then read
        // by position.
        final LispObject[] processedArgs = processArgs(args, null);

        final LispThread thread = LispThread.currentThread();

        //arguments
        final LispObject fcas = processedArgs[0];
        final LispObject sequence = processedArgs[1];
        final LispObject start = processedArgs[2];
        final LispObject end = processedArgs[3];

        thread.execute(FCAS_WRITE_SEQUENCE, fcas, sequence, start, end, ZERO);

        LispObject contentSize = thread.execute(SLOT_VALUE, fcas, CONTENT_SIZE);

        LispObject difference = end.subtract(start);
        LispInteger thresholdValue = ZERO;
        // The count is clamped at zero: start 2 and end 10 add 8, while start 5 and end 3 add
        // nothing, matching FCAS-WRITE-SEQUENCE, which writes nothing unless end exceeds start.
        if (difference.isLessThanOrEqualTo(thresholdValue)) {
            difference = thresholdValue;
        }

        contentSize = contentSize.add(difference);

        thread.execute(SET_SLOT_VALUE, fcas, CONTENT_SIZE, contentSize);
        // This clears the multiple values from the slot setter before SEQUENCE is returned.
        thread._values = null;

        return sequence;
    }
}
