/*
 * Reports a stream's line column from an optional stream designator, which DECODE-READ-ARG
 * normalises first. Objects accepted by ANSI-STREAMP get NIL at once; any other object goes to the
 * generic STREAM-LINE-COLUMN.
 */
package org.jallelix.lisp;

public final class gray_streams_116 extends CompiledClosure {
    public gray_streams_116() {
        // No required parameters and one optional one that defaults to NIL, so a call with no
        // argument passes NIL to DECODE-READ-ARG.
        this(new ArgumentListProcessor(null, 0,
 new ArgumentListProcessor.OptionalParam[] {
            new ArgumentListProcessor.OptionalParam(false, Lisp.NIL),
 },
 new ArgumentListProcessor.KeywordParam[] {
},
 false, false, null));
    }
    // The processor needs a reference back to the function it parses arguments for.
    private gray_streams_116(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
    @Override
    public final LispObject execute(LispObject[] args) {
        final LispObject[] processed = processArgs(args, null);
        final LispThread thread = LispThread.currentThread();
        LispObject value1 = thread.execute(DECODE_READ_ARG_SYMBOL, processed[0]);
        // Clears the thread's multiple-values slot, so values left by the helper call are not
        // taken as this function's own.
        thread._values = null;
        final LispObject stream = value1;
        final LispObject value2 = thread.execute(ANSI_STREAMP_SYMBOL, stream);
        thread._values = null;
        // Any non-NIL answer counts as true, so streams that ANSI-STREAMP accepts never reach
        // STREAM-LINE-COLUMN.
        if (value2 != Lisp.NIL) {
            return Lisp.NIL;
        }
        return thread.execute(STREAM_LINE_COLUMN_SYMBOL, stream);
    }
    static final Symbol DECODE_READ_ARG_SYMBOL =
            Lisp.internInPackage("DECODE-READ-ARG", "GRAY-STREAMS");
    static final Symbol ANSI_STREAMP_SYMBOL =
            Lisp.internInPackage("ANSI-STREAMP", "GRAY-STREAMS");
    static final Symbol STREAM_LINE_COLUMN_SYMBOL =
            Lisp.internInPackage("STREAM-LINE-COLUMN", "GRAY-STREAMS");
}
