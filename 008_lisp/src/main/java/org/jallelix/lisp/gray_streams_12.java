/*
 * Marks a stream closed by calling the setf function of STREAM-OPEN-P with NIL, then returns T; it
 * takes one required argument plus an :ABORT keyword.
 */
package org.jallelix.lisp;

public final class gray_streams_12 extends CompiledClosure {
    public gray_streams_12() {
        this(new ArgumentListProcessor(null, 1,
 new ArgumentListProcessor.OptionalParam[] {
},
 new ArgumentListProcessor.KeywordParam[] {
            new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("ABORT")),
 },
 true, true, null));
    }
    // The processor needs a reference back to the function it parses arguments for.
    private gray_streams_12(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
    @Override
    public final LispObject execute(LispObject[] args) {
        final LispObject[] processed = processArgs(args, null);
        final LispThread thread = LispThread.currentThread();
        // Setf functions take the new value first and the object second, so NIL comes before the
        // stream here.
        thread.execute(STREAM_OPEN_P_SYMBOL.getSymbolSetfFunctionOrDie(), Lisp.NIL, processed[0]);
        thread._values = null;
        // T is returned whatever the :ABORT value, which this body never reads.
        return Lisp.T;
    }
    static final Symbol STREAM_OPEN_P_SYMBOL =
            Lisp.internInPackage("STREAM-OPEN-P", "GRAY-STREAMS");
}
