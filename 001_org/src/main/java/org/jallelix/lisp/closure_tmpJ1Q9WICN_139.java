/*
 * Link closure for a hook node. It passes its argument and the current ctx[1] value to
 * RESOLVE-INSTR, then writes the result back into that binding, so later reads of ctx[1] see the
 * resolved value.
 */
package org.jallelix.lisp;

public final class closure_tmpJ1Q9WICN_139 extends CompiledClosure {
    // Load time value   
    static final Symbol RESOLVE_INSTR = Lisp.internInPackage("RESOLVE-INSTR", "LISPBUILDER-REGEX");
    // Constructor   
    public closure_tmpJ1Q9WICN_139( ) {
        this(new ArgumentListProcessor(null, 1,
            new ArgumentListProcessor.OptionalParam[] {},
            new ArgumentListProcessor.KeywordParam[] {},
            false, false, null));
    }

    private closure_tmpJ1Q9WICN_139(ArgumentListProcessor processor) {
        super (processor);
        processor.setFunction(this);
    }
    
    public final LispObject execute(LispObject instr) {
        final LispThread lispThread = LispThread.currentThread();
        final ClosureBinding[] ctx = this.ctx;
        // body   
        LispObject ret = lispThread.execute(RESOLVE_INSTR, instr, ctx[1].value);
        // This resets the thread's multiple-value slot so only the primary result is kept.
        lispThread._values = null;
        ctx[1].value = ret;
        return ret;
    }
}
