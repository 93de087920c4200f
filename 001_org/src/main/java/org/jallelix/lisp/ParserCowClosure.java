package org.jallelix.lisp;

// (lambda (ignore1 tree ignore2 ignore3 table-name)
//   (parser-cow tree *p-cat* table-name offshoot-branches))
// Closure context: {
//   0 offshoot-branches
// }
public final class ParserCowClosure extends CompiledClosure {
    static final Symbol PARSER_COW = Lisp.internInPackage("PARSER-COW", "FCDB");
    static final Symbol P_CAT = Lisp.internInPackage("*P-CAT*", "FCDB");
    public ParserCowClosure() {
        this(new ArgumentListProcessor(null, 5, new ArgumentListProcessor.OptionalParam[0],
                                       new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }
    // Lets the processor be bound to this closure once it is constructed.
    private ParserCowClosure(ArgumentListProcessor processor) {
        super(processor);
        // The processor needs a back reference to the function it parses arguments for.
        processor.setFunction(this);
    }
    public final LispObject execute(LispObject ignore1, LispObject tree, LispObject ignore2, LispObject ignore3, LispObject table_name) {
        ClosureBinding[] context = this.ctx;
        LispThread thread = LispThread.currentThread();
        // *P-CAT* is read when the closure runs, not when it is created.
        return thread.execute(PARSER_COW, tree, P_CAT.symbolValue(thread), table_name, context[0].value);
    }
}
