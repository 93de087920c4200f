/*
 * Collects a column name. On each COLUMN-DEFINITION match it pushes the second element of the
 * first argument onto the shared cols binding in slot 1, then returns all five arguments as a
 * fresh list. Pushing reverses the order, which transformer_tmpJE1MKS8D_75 undoes.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class transformer_tmpJE1MKS8D_80 extends CompiledClosure {
    static final Symbol LIST =
        Symbol.LIST;

    public transformer_tmpJE1MKS8D_80() {
        super(new ArgumentListProcessor(null, 5, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
        getArgumentListProcessor().setFunction(this);
    }

    @Override
    public LispObject execute(final LispObject column, final LispObject u,
        final LispObject v, final LispObject w, final LispObject x) {
        LispThread thread = LispThread.currentThread();
        ClosureBinding[] ctx = this.ctx;
        ctx[1].value = new Cons(column.cadr(), ctx[1].value);
        return thread.execute(LIST, column, u, v, w, x);
    }
}
