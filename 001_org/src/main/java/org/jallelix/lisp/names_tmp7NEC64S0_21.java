/*
 * A closure with no arguments that restores one hash-table entry from the bindings NM-RESTORER1
 * captured. If the key was present at capture time, it puts the saved value back under the key. If
 * the key was absent, it removes the key. It branches on the found flag and not on the value, so a
 * stored NIL is put back rather than removed.
 */
package org.jallelix.lisp;

public final class names_tmp7NEC64S0_21 extends CompiledClosure {
    static final Symbol REMHASH;
    static final Symbol PUTHASH;
    
    @Override
    public final LispObject execute() {
        final LispThread currentThread = LispThread.currentThread();
        final ClosureBinding[] ctx = this.ctx;
        // Example: if key 2 was missing when the snapshot was taken and was added later, this call
        // removes it again.
        if (ctx[3].value != Lisp.NIL) {
            return currentThread.execute(names_tmp7NEC64S0_21.PUTHASH, ctx[0].value, ctx[1].value, ctx[2].value);
        }
        return currentThread.execute(names_tmp7NEC64S0_21.REMHASH, ctx[0].value, ctx[1].value);
    }
    
    public names_tmp7NEC64S0_21() {
        // Builds a processor with no required, optional or keyword parameters, which matches the
        // no-argument execute.
        this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }
    
    private names_tmp7NEC64S0_21(ArgumentListProcessor processor) {
        super(processor);
        // Links the processor back to this function once the superclass constructor has run.
        processor.setFunction(this);
    }
    
    static {
        PUTHASH = Symbol.PUTHASH;
        REMHASH = Symbol.REMHASH;
    }
}
