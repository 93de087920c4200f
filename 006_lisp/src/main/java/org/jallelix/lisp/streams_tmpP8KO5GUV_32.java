/*
 * Reads or sets a stream's file position through STREAM-FILE-POSITION. With only a stream, it
 * calls the reader. With a non-NIL position, it calls the symbol's setf function, passing the new
 * value first and the stream second, as setf functions take them.
 */
package org.jallelix.lisp;

public final class streams_tmpP8KO5GUV_32 extends CompiledClosure
{
    private static final Symbol STREAM_FILE_POSITION =
        internInPackage("STREAM-FILE-POSITION", "TRIVIAL-GRAY-STREAMS");

    public streams_tmpP8KO5GUV_32() {
        this(new ArgumentListProcessor(null,
                                       1,
                                       new ArgumentListProcessor.OptionalParam[] {
                                           new ArgumentListProcessor.OptionalParam(false, NIL)},
                                       new ArgumentListProcessor.KeywordParam[0],
                                       false,
                                       false,
                                       null));
    }

    private streams_tmpP8KO5GUV_32(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }

    public final LispObject execute(LispObject[] args) {
        // Slot 0 is the stream and slot 1 is the optional position, NIL when omitted. An explicit
        // NIL position therefore reads rather than sets. Example: (s 42) sets position 42, while
        // (s) returns the current one.
        LispObject[] bindings_1 = processArgs(args, null);
        LispThread thread = LispThread.currentThread();
        LispObject stream = bindings_1[0];

        LispObject givenPosition = bindings_1[1];
        if (givenPosition != NIL)
            return thread.execute(STREAM_FILE_POSITION.getSymbolSetfFunctionOrDie(),
                                  givenPosition,
                                  stream);
        return thread.execute(STREAM_FILE_POSITION, stream);
    }

}
