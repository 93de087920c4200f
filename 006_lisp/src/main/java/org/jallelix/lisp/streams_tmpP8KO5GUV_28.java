/*
 * Writes a sequence through STREAM-WRITE-SEQUENCE. It takes a stream and a sequence plus an
 * optional start and end, fills in defaults, and calls the generic function with all four. A
 * FALLBACK result hands control to CALL-NEXT-METHOD instead of being returned.
 */
package org.jallelix.lisp;

public final class streams_tmpP8KO5GUV_28 extends CompiledClosure
{
    private static final Symbol STREAM_WRITE_SEQUENCE =
        internInPackage("STREAM-WRITE-SEQUENCE", "TRIVIAL-GRAY-STREAMS");
    private static final LispInteger ZERO = Fixnum.ZERO;
    private static final Symbol LENGTH = Symbol.LENGTH;
    private static final Symbol FALLBACK = internInPackage("FALLBACK", "TRIVIAL-GRAY-STREAMS");
    private static final Symbol CALL_NEXT_METHOD = Symbol.CALL_NEXT_METHOD;

    public streams_tmpP8KO5GUV_28() {
        this(new ArgumentListProcessor(null,
                                       2,
                                       new ArgumentListProcessor.OptionalParam[] {
                                           new ArgumentListProcessor.OptionalParam(false, NIL),
                                           new ArgumentListProcessor.OptionalParam(false, NIL)},
                                       new ArgumentListProcessor.KeywordParam[0],
                                       false,
                                       false,
                                       null));
    }

    /**
     * The processor is built before this object exists, so the back-link from processor to closure
     * can only be set after super has returned.
     */
    private streams_tmpP8KO5GUV_28(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }

    public final LispObject execute(LispObject[] args) {
        // Slots 0 to 3 hold stream, sequence, start and end, in that order. Omitted optionals
        // arrive as NIL.
        LispObject[] bindings_1 = processArgs(args, null);
        LispThread thread = LispThread.currentThread();
        LispObject sequence = bindings_1[1];

        Symbol fun = STREAM_WRITE_SEQUENCE;
        LispObject stream = bindings_1[0];
        LispObject start = bindings_1[2];
        if (start == NIL) { start = ZERO; }
        LispObject end = bindings_1[3];
        // Example: writing a 4-element sequence with start 1 and no end calls
        // STREAM-WRITE-SEQUENCE with start 1 and end 4. An explicit NIL bound counts as omitted.
        if (end == NIL) { end = thread.execute(LENGTH, sequence); }
        LispObject result = thread.execute(fun, stream, sequence, start, end);
        thread._values = null;
        // FALLBACK defers to the next applicable method.
        RESULT: { if (result == FALLBACK) {
            return thread.execute(CALL_NEXT_METHOD);
        } else {
            return result;
        } }
    }

}
