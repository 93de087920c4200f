/*
 * REDUCE step for the tree inversion. It prefixes the captured path with the child's label and
 * inverts the child's subtree through a new reducer closure over the same binding. It then joins
 * the child's paths in front of the paths already collected from children to its right.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class lattice_tmp1YZXH62I_7 extends CompiledClosure
{
    static final Symbol NCONC_SYMBOL = Symbol.NCONC;

    public LispObject execute(final LispObject node, final LispObject accumulated)
    {
        final LispThread thread  = LispThread.currentThread();
        final ClosureBinding[]ctx = this.ctx;
        // NCONC changes only the last cdr of the child's result list, which the reducer conses
        // fresh, so the shared path tails stay intact.
        return thread.execute
            (NCONC_SYMBOL,
             makeCompiledClosure((CompiledClosure)
                                 lattice_tmp1YZXH62I_5.INVERT_REDUCER,
                                 new ClosureBinding[]{ctx[0]}).execute
             (new Cons(node.car(), ctx[0].value), node.cdr()), accumulated);
    }

    public lattice_tmp1YZXH62I_7()
    {
        this(new ArgumentListProcessor(null, 2,
                                       new ArgumentListProcessor.OptionalParam[]{},
                                       new ArgumentListProcessor.KeywordParam[]{},
                                       false, false, null));
    }

    private lattice_tmp1YZXH62I_7(final ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }
}
