/*
 * Applies a spec list to a tree by folding over it with ApplyTransform1.
 */
package org.jallelix.lisp;

public final class TransformN extends CompiledPrimitive {
    // ### transform-n
    public TransformN() {
        super(Lisp.internInPackage("TRANSFORM-N", "FCDB"), Lisp.readObjectFromString("(TREE SPEC)"));
    }

    @Override
    public LispObject execute(final LispObject tree, final LispObject spec) {
        // With :from-end t the fold starts from the last spec entry, so that entry is applied
        // first; each call gets an entry and the tree built so far, and an empty spec returns tree
        // unchanged.
        return LispThread.currentThread().execute(TransformN.REDUCE, TransformN.REDUCE_FUNCTION, spec, TransformN.INITIAL_VALUE_KEY, tree, TransformN.FROM_END_KEY, Lisp.T);
    }

    private static final Symbol REDUCE = Symbol.REDUCE;
    private static final Symbol INITIAL_VALUE_KEY = Lisp.internKeyword("INITIAL-VALUE");
    private static final Symbol FROM_END_KEY = Keyword.FROM_END;
    private static final LispObject REDUCE_FUNCTION = new ApplyTransform1();
}
