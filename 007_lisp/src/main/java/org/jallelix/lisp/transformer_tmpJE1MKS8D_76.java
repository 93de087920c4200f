/*
 * Records one data-type clause. It pushes the clause's stripped form onto the third shared binding
 * and the strip flag onto the fourth, so the two lists grow together and stay index-aligned. It
 * returns the clause wrapped in a one-element list.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class transformer_tmpJE1MKS8D_76 extends CompiledClosure {
    static final Symbol PR_STRIPPED =
        internInPackage("PR-STRIPPED", "FCDB");

    public transformer_tmpJE1MKS8D_76() {
        super(new ArgumentListProcessor(null, 2, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
        getArgumentListProcessor().setFunction(this);
    }

    @Override
    public LispObject execute(LispObject clause, final LispObject strip) {
        LispThread thread = LispThread.currentThread();
        ClosureBinding[] ctx = this.ctx;
        LispObject stripped =
            thread.execute(PR_STRIPPED, clause);
        thread._values = null;
        ctx[2].value = new Cons(stripped, ctx[2].value);
        ctx[3].value = new Cons(strip, ctx[3].value);
        return new Cons(clause);
    }
}
