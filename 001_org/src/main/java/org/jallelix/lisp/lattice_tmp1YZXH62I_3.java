/*
 * Tests one leaf-first branch for BRANCHES. It is true when the branch's first element, its leaf,
 * is found by MEMQL in the leaves list held in the closure's only slot.
 */
package org.jallelix.lisp;

public final class lattice_tmp1YZXH62I_3 extends CompiledClosure
{
    static final Symbol MEMQL_SYMBOL = Symbol.MEMQL;

    public lattice_tmp1YZXH62I_3()
    {
        // The processor is given 1 and empty optional and keyword arrays; setFunction then ties it
        // back to this closure.
        this(new ArgumentListProcessor(null, 1,
                                       new ArgumentListProcessor.OptionalParam[]{},
                                       new ArgumentListProcessor.KeywordParam[]{},
                                       false, false, null));
    }

    private lattice_tmp1YZXH62I_3(final ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }

    public LispObject execute(final LispObject branch)
    {
        final LispThread thread  = LispThread.currentThread();
        final ClosureBinding[] ctx = this.ctx;
        // ctx[0] is the binding that BRANCHES filled with LEAVES.
        return thread.execute(MEMQL_SYMBOL, branch.car(), ctx[0].value);
    }
}
