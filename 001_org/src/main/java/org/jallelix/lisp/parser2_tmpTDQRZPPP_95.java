/*
 * Wraps one element as the two-element list (, element). The captured context is read but not
 * used.
 */
package org.jallelix.lisp;

public final class parser2_tmpTDQRZPPP_95 extends CompiledClosure {
    static final Symbol COMMA;
    static {
        COMMA = Lisp.internInPackage(",", "FCDB");
    }
    public LispObject execute(final LispObject element) {
        final ClosureBinding[] ctx = this.ctx;
        // Example: the element A gives (, A).
        return new Cons(parser2_tmpTDQRZPPP_95.COMMA, new Cons(element));
    }
    
    public parser2_tmpTDQRZPPP_95() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, (LispObject)null));
    }

    private parser2_tmpTDQRZPPP_95(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
