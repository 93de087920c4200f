package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

/**
 * Data-type handler marking the value as not quoted (NIL), sharing the caller's ctx.
 */
public final class transformer_tmpJE1MKS8D_78 extends CompiledClosure {

    public transformer_tmpJE1MKS8D_78() {
        ArgumentListProcessor.OptionalParam[] optionals = {};
        ArgumentListProcessor.KeywordParam[] keywords = {};
        ArgumentListProcessor processor =
            new ArgumentListProcessor(null, 1, optionals, keywords, false, false, null);
        super(processor);
        processor.setFunction(this);
    }

    @Override
    public LispObject execute(final LispObject clause) {
        ClosureBinding[] ctx = this.ctx;
        return Lisp.makeCompiledClosure(transformer_tmpJE1MKS8D_75.COLLECT_STRIPPED, ctx).execute(clause, NIL);
    }
}
