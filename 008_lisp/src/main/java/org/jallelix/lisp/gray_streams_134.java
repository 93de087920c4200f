/*
 * Gets or sets a stream's file position. With no position spec the stream is only queried;
 * otherwise the spec is passed on. Each branch asks ANSI-STREAMP whether the object is a built-in
 * stream, and routes it to the function in *ANSI-FILE-POSITION* if so, or to the generic
 * STREAM-FILE-POSITION if not.
 */
package org.jallelix.lisp;

public final class gray_streams_134 extends CompiledClosure {
    public gray_streams_134() {
        // One required stream and one optional position spec, which defaults to NIL.
        this(new ArgumentListProcessor(null, 1,
 new ArgumentListProcessor.OptionalParam[] {
            new ArgumentListProcessor.OptionalParam(false, Lisp.NIL),
 },
 new ArgumentListProcessor.KeywordParam[] {
},
 false, false, null));
    }
    // The processor needs a reference back to the function it parses arguments for.
    private gray_streams_134(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
    @Override
    public final LispObject execute(LispObject[] args) {
        final LispObject[] processed = processArgs(args, null);
        final LispThread thread = LispThread.currentThread();
        final LispObject stream = processed[0];
        final LispObject position_spec = processed[1];
        // An explicit NIL spec can't be told apart from an omitted one, so both take the
        // one-argument query path below.
        if (position_spec != Lisp.NIL) {
            final LispObject value2 = thread.execute(ANSI_STREAMP_SYMBOL, stream);
            thread._values = null;
            if (value2 != Lisp.NIL) {
                return thread.execute(ANSI_FILE_POSITION_SYMBOL.symbolValue(thread), stream, position_spec);

            } else {
                return thread.execute(STREAM_FILE_POSITION_SYMBOL, stream, position_spec);

            }

        } else {
            final LispObject value4 = thread.execute(ANSI_STREAMP_SYMBOL, stream);
            thread._values = null;
            if (value4 != Lisp.NIL) {
                // The stream is passed alone, so the ANSI function gets no second argument rather
                // than an explicit NIL.
                return thread.execute(ANSI_FILE_POSITION_SYMBOL.symbolValue(thread), stream);

            } else {
                return thread.execute(STREAM_FILE_POSITION_SYMBOL, stream);

            }

        }
    }
    static final Symbol ANSI_STREAMP_SYMBOL =
            Lisp.internInPackage("ANSI-STREAMP", "GRAY-STREAMS");
    static final Symbol ANSI_FILE_POSITION_SYMBOL =
            Lisp.internInPackage("*ANSI-FILE-POSITION*", "GRAY-STREAMS");
    static final Symbol STREAM_FILE_POSITION_SYMBOL =
            Lisp.internInPackage("STREAM-FILE-POSITION", "GRAY-STREAMS");
}
