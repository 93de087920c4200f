/*
 * Works like transformer_tmpJE1MKS8D_77, except the flag passed to COLLECT_STRIPPED is NIL, so
 * clauses matched here push NIL onto the quoted list.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class transformer_tmpJE1MKS8D_78 extends CompiledClosure {

    public transformer_tmpJE1MKS8D_78() {
        super(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
        getArgumentListProcessor().setFunction(this);
    }

    @Override
    public LispObject execute(final LispObject clause) {
        ClosureBinding[] ctx = this.ctx;
        return Lisp.makeCompiledClosure(transformer_tmpJE1MKS8D_75.COLLECT_STRIPPED, ctx).execute(clause, NIL);
    }
}
