/*
 * Closure body built by GENERATE-DELETE-MOVE: it calls PARSER-MOVE with TABLE, the current
 * *P-CAT*, WHERE-CLAUSE and the captured offshoot branch, and returns the resulting UPDATE form
 * wrapped in a one-element list.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class transformer_tmpJE1MKS8D_67 extends CompiledClosure {
    static final Symbol PARSER_MOVE = internInPackage("PARSER-MOVE", "FCDB"),
    P_CAT = internInPackage("*P-CAT*", "FCDB");

    public transformer_tmpJE1MKS8D_67() {
        this(new ArgumentListProcessor(null, 4,
                new ArgumentListProcessor.OptionalParam[0],
                new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    // the argument processor needs a reference back to this closure
    private transformer_tmpJE1MKS8D_67(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }

    @Override
    public final LispObject execute(LispObject FORM,
            LispObject ENV, LispObject TABLE, LispObject WHERE_CLAUSE) {
        final LispThread thread       = LispThread.currentThread();
        ClosureBinding[] closureBindings   = super.ctx;
        // The wrapping Cons has NIL as its cdr, so a result u comes back as (u), whereas the COW
        // closure returns its value unwrapped.
        Cons res            = new Cons(thread.execute(PARSER_MOVE,
                TABLE,
                P_CAT.symbolValue(thread),
                WHERE_CLAUSE,
                closureBindings[0].value));
        thread.clearValues();
        return res;
    }
}
