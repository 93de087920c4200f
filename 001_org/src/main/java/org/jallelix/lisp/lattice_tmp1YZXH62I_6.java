/*
 * Recursive reducer for the tree inversion. Given the path of labels from the current node up to
 * the root, and the node's children, it returns the leaf-first paths of every leaf below. A leaf
 * returns just its own path. Otherwise REDUCE runs the step closure over the children, and each
 * step extends the path and calls back into this class.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class lattice_tmp1YZXH62I_6 extends CompiledClosure
{
    static final LispObject STEP_FUNCTION;
    static final Symbol FROM_END_KEYWORD;
    static final Symbol INITIAL_VALUE_KEYWORD;
    static final Symbol REDUCE_SYMBOL = Symbol.REDUCE;

    static {
        INITIAL_VALUE_KEYWORD = internKeyword("INITIAL-VALUE");
        FROM_END_KEYWORD = Keyword.FROM_END;
        STEP_FUNCTION = new lattice_tmp1YZXH62I_7();
    }

    public lattice_tmp1YZXH62I_6()
    {
        this(new ArgumentListProcessor(null, 2,
                                       new ArgumentListProcessor.OptionalParam[]{},
                                       new ArgumentListProcessor.KeywordParam[]{},
                                       false, false, null));
    }

    private lattice_tmp1YZXH62I_6(final ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }

    public LispObject execute(final LispObject path, final LispObject children)
    {
        final LispThread thread  = LispThread.currentThread();
        final ClosureBinding[] bindings = new ClosureBinding[1];
        System.arraycopy(this.ctx, 0, bindings, 0, 1);
        // This call's path goes into a new binding that the step closure captures, so every child
        // of this node extends the same path.
        bindings[0] = new ClosureBinding(path);
        // No children marks a leaf, whose result is a one-element list holding the path, such as
        // ((4 2 1)).
        if (children == NIL)
            return new Cons(bindings[0].value);
        // Reducing from the end with NIL as the initial value keeps children in left-to-right
        // order. For path (2 1) and children ((3) (4)), the child (4) gives ((4 2 1)) first, then
        // (3) puts (3 2 1) in front of it.
        return thread.execute
            (REDUCE_SYMBOL,
             makeCompiledClosure((CompiledClosure)STEP_FUNCTION,
                                 new ClosureBinding[]{bindings[0]}),
             children, INITIAL_VALUE_KEYWORD, NIL, FROM_END_KEYWORD, T);

    }
}
