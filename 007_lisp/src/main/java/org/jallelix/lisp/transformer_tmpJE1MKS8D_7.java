/*
 * Defines TRANSFORM-N-GEN, which folds SPEC into TREE with REDUCE from the end, each step done by
 * the transformer_tmpJE1MKS8D_8 function.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class transformer_tmpJE1MKS8D_7 extends CompiledPrimitive {
    static final Symbol REDUCE = Symbol.REDUCE,
    FROM_END = Keyword.FROM_END, INITIAL_VALUE = internKeyword("INITIAL-VALUE");
    static final LispObject TRANSFORM_NGEN_STEP = new transformer_tmpJE1MKS8D_8();

    public transformer_tmpJE1MKS8D_7() {
        super(internInPackage("TRANSFORM-N-GEN", "FCDB"), Lisp.readObjectFromString("(TREE SPEC)"));
    }

    @Override
    public final LispObject execute(LispObject tree, LispObject spec) {
        // With :FROM-END, REDUCE calls the step as (step element acc): SPEC (a b) gives (step a
        // (step b TREE)), and an empty SPEC returns TREE unchanged.
        return LispThread.currentThread().execute(REDUCE,
                TRANSFORM_NGEN_STEP, spec,
                INITIAL_VALUE, tree,
                FROM_END, Lisp.T);
    }
}
