/*
 * Forwards its call to the function bound to FCDB's TRANSFORM-1 through APPLY, passing TREE1
 * first; because APPLY spreads its final argument, ANN-FN must be a list whose elements become the
 * remaining arguments.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class transformer_tmpJE1MKS8D_6 extends CompiledPrimitive {
    static final Symbol TRANSFORM_FN = internInPackage("TRANSFORM-1", "FCDB");
    static final Symbol APPLY = Symbol.APPLY;

    public transformer_tmpJE1MKS8D_6() {
        super(Lisp.NIL, Lisp.readObjectFromString("(ANN-FN TREE1)"));
    }

    @Override
    public final LispObject execute(LispObject ANN_FN, LispObject TREE1) {
        return LispThread.currentThread().execute(APPLY, TRANSFORM_FN.getSymbolFunctionOrDie(), TREE1, ANN_FN);
    }
}
