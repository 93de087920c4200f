/*
 * Writes a sequence to a stream and picks the path by ANSI-STREAMP. Streams it accepts go to the
 * function in *ANSI-WRITE-SEQUENCE* with :START and :END as keywords. Any other object goes to the
 * generic STREAM-WRITE-SEQUENCE with those bounds as plain arguments, and the chosen call's result
 * is returned.
 */
package org.jallelix.lisp;

public final class gray_streams_131 extends CompiledClosure {
    public gray_streams_131() {
        // Two required parameters, sequence then stream, plus keywords :START defaulting to 0 and
        // :END defaulting to NIL.
        this(new ArgumentListProcessor(null, 2,
 new ArgumentListProcessor.OptionalParam[] {
},
 new ArgumentListProcessor.KeywordParam[] {
            new ArgumentListProcessor.KeywordParam(false, Lisp.readObjectFromString("0"), Lisp.internKeyword("START")),
            new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("END")),
 },
 true, false, null));
    }
    // The processor needs a reference back to the function it parses arguments for.
    private gray_streams_131(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
    @Override
    public final LispObject execute(LispObject[] args) {
        final LispObject[] processed = processArgs(args, null);
        final LispThread thread = LispThread.currentThread();
        // processArgs lays out the required values first, then the keywords in declared order; a
        // call (f seq s :start 2) yields [seq, s, 2, NIL].
        final LispObject sequence = processed[0];
        final LispObject stream = processed[1];
        final LispObject start = processed[2];
        final LispObject end = processed[3];
        final LispObject value5 = thread.execute(ANSI_STREAMP_SYMBOL, stream);
        thread._values = null;
        if (value5 != Lisp.NIL) {
            return thread.execute(ANSI_WRITE_SEQUENCE_SYMBOL.symbolValue(thread), sequence, stream,
 START_KEYWORD, start, END_KEYWORD, end);

        } else {
            // The generic function gets the stream before the sequence, unlike the ANSI call
            // above, and start and end without keywords.
            return thread.execute(STREAM_WRITE_SEQUENCE_SYMBOL, stream, sequence, start, end);

        }
    }
    static final Symbol ANSI_STREAMP_SYMBOL =
            Lisp.internInPackage("ANSI-STREAMP", "GRAY-STREAMS");
    static final Symbol ANSI_WRITE_SEQUENCE_SYMBOL =
            Lisp.internInPackage("*ANSI-WRITE-SEQUENCE*", "GRAY-STREAMS");
    static final Symbol START_KEYWORD =
            Keyword.START;
    static final Symbol END_KEYWORD =
            Keyword.END;
    static final Symbol STREAM_WRITE_SEQUENCE_SYMBOL =
            Lisp.internInPackage("STREAM-WRITE-SEQUENCE", "GRAY-STREAMS");
}
