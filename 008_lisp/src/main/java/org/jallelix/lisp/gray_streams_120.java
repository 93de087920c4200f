/*
 * Closes a stream by passing it and its :ABORT value to the function stored in *ANSI-CLOSE*, and
 * returns that function's result.
 */
package org.jallelix.lisp;

public final class gray_streams_120 extends CompiledClosure {
    public gray_streams_120() {
        // One required parameter and one keyword, :ABORT, whose default is NIL.
        this(new ArgumentListProcessor(null, 1,
 new ArgumentListProcessor.OptionalParam[] {
},
 new ArgumentListProcessor.KeywordParam[] {
            new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("ABORT")),
 },
 true, true, null));
    }
    // The processor needs a reference back to the function it parses arguments for.
    private gray_streams_120(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
    @Override
    public final LispObject execute(LispObject[] args) {
        final LispObject[] processed = processArgs(args, null);
        final LispThread thread = LispThread.currentThread();
        // processed[1] is the keyword's slot after the required stream; :ABORT is always passed
        // explicitly, so an omitted keyword arrives as :ABORT NIL.
        return thread.execute(ANSI_CLOSE_SYMBOL.symbolValue(thread), processed[0], ABORT_KEYWORD, processed[1]);
    }
    static final Symbol ANSI_CLOSE_SYMBOL =
            Lisp.internInPackage("*ANSI-CLOSE*", "GRAY-STREAMS");
    static final Symbol ABORT_KEYWORD =
            Keyword.ABORT;
}
