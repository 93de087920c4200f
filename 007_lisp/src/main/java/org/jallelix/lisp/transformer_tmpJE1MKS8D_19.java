/*
 * A closure taking any number of arguments, which are gathered into a list. It applies the
 * function in binding 0 to that list and returns the value non-locally from the block named
 * TREE-NODE-APPLY, whose tag is held in binding 1.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_19 extends CompiledClosure {
    static final Symbol APPLY_SYMBOL
    = Symbol.APPLY;
    static final Symbol TREE_NODE_APPLY_SYMBOL
    = Lisp.internInPackage("TREE-NODE-APPLY", "FCDB");
        @Override
        public final LispObject execute(final LispObject[] array) {
            final LispObject[] processArgs = this.processArgs(array, null);
            final LispThread currentThread = LispThread.currentThread();
            final ClosureBinding[] ctx = super.ctx;
            currentThread._values = null;
            // The block exit skips any remaining code inside TREE-NODE-APPLY, so that block
            // receives APPLY's value directly. The block identified by binding 1 must still be
            // active when this runs.
            return Lisp.nonLocalReturn(ctx[1].value, TREE_NODE_APPLY_SYMBOL, currentThread.execute(APPLY_SYMBOL, ctx[0].value, processArgs[0]));
        }
    
    public transformer_tmpJE1MKS8D_19() {
        this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, Lisp.T));
    }

    // The argument processor must know the function it belongs to.
    private transformer_tmpJE1MKS8D_19(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
