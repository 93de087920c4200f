/*
 * Closure body built by GENERATE-DELETE-COW: it calls PARSER-COW with TABLE, the current *P-CAT*,
 * WHERE-CLAUSE and the captured offshoot branches, and returns that result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class transformer_tmpJE1MKS8D_65 extends CompiledClosure {
    static final Symbol PARSER_COW = internInPackage("PARSER-COW", "FCDB"),
    P_CAT = internInPackage("*P-CAT*", "FCDB");

    public transformer_tmpJE1MKS8D_65() {
        // Four required arguments, matching execute.
        this(new ArgumentListProcessor(null, 4,
                new ArgumentListProcessor.OptionalParam[0],
                new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    // the argument processor needs a reference back to this closure
    private transformer_tmpJE1MKS8D_65(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }

    @Override
    public final LispObject execute(LispObject FORM, LispObject ENV,
            LispObject TABLE, LispObject WHERE_CLAUSE) {
        final LispThread thread = LispThread.currentThread();
        ClosureBinding[] closureBindings = super.ctx;
        // Unlike the MOVE closure, the result is not wrapped in a list, so PARSER-COW's value is
        // returned exactly as produced.
        LispObject result = thread.execute(PARSER_COW, TABLE, P_CAT.symbolValue(thread),
                WHERE_CLAUSE, closureBindings[0].value);
        return result;
    }
}
