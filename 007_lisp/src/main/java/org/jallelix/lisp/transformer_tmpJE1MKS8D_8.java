/*
 * Runs TRANSFORM-1-GEN on TREE1 with the elements of ANNS-FN spread as extra arguments, because
 * APPLY treats its last argument as a list: ANNS-FN (A B) gives (TRANSFORM-1-GEN TREE1 A B). The
 * function is looked up again on every call.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class transformer_tmpJE1MKS8D_8 extends CompiledPrimitive {
    static final Symbol APPLY =
        Symbol.APPLY;
    static final Symbol TRANSFORM_1_GEN =
        internInPackage("TRANSFORM-1-GEN", "FCDB");

    public transformer_tmpJE1MKS8D_8() {
        super(NIL, readObjectFromString("(ANNS-FN TREE1)"));
    }

    @Override
    public LispObject execute(final LispObject anns_fn, final LispObject tree1) {
        LispThread thread = LispThread.currentThread();
        return thread.execute(APPLY,
                              ((Symbol) TRANSFORM_1_GEN).getSymbolFunctionOrDie(),
                              tree1, anns_fn);
    }
}
