/*
 * Link closure that resolves both captured bindings with the same instruction argument. It handles
 * ctx[0] first, then ctx[1], each through RESOLVE-INSTR and each written back into its own
 * binding.
 */
package org.jallelix.lisp;

public final class closure_tmpJ1Q9WICN_142 extends CompiledClosure {
    // Load time value   
    static final Symbol RESOLVE_INSTR = Lisp.internInPackage("RESOLVE-INSTR", "LISPBUILDER-REGEX");
    // Constructor   
    public closure_tmpJ1Q9WICN_142( ) {
        this(new ArgumentListProcessor(null, 1,
            new ArgumentListProcessor.OptionalParam[] {},
            new ArgumentListProcessor.KeywordParam[] {},
            false, false, null));
    }

    private closure_tmpJ1Q9WICN_142(ArgumentListProcessor processor) {
        super (processor);
        processor.setFunction(this);
    }
    
    public final LispObject execute(LispObject instr) {
        final LispThread lispThread = LispThread.currentThread();
        final ClosureBinding[] ctx = this.ctx;
        // body   
        LispObject ret = lispThread.execute(RESOLVE_INSTR, instr, ctx[0].value);
        lispThread._values = null;
        ctx[0].value = ret;
        ret = lispThread.execute(RESOLVE_INSTR, instr, ctx[1].value);
        lispThread._values = null;
        ctx[1].value = ret;
        // Only the resolved ctx[1] value is returned; the resolved ctx[0] value is reachable only
        // through its binding.
        return ret;
    }
}
