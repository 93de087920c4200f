/*
 * Resolves the first captured binding at link time. It passes its one argument and the current
 * ctx[0] value to RESOLVE-INSTR, writes the result back into that binding and returns it.
 */
package org.jallelix.lisp;

public final class closure_tmpJ1Q9WICN_136 extends CompiledClosure {
    // Load time value   
    static final Symbol RESOLVE_INSTR = Lisp.internInPackage("RESOLVE-INSTR", "LISPBUILDER-REGEX");
    // Constructor   
    public closure_tmpJ1Q9WICN_136( ) {
        this(new ArgumentListProcessor(null, 1,
            new ArgumentListProcessor.OptionalParam[] {},
            new ArgumentListProcessor.KeywordParam[] {},
            false, false, null));
    }

    private closure_tmpJ1Q9WICN_136(ArgumentListProcessor processor) {
        super (processor);
        processor.setFunction(this);
    }
    
    public final LispObject execute(LispObject instr) {
        final LispThread lispThread = LispThread.currentThread();
        final ClosureBinding[] ctx = this.ctx;
        // body   
        LispObject ret = RESOLVE_INSTR.execute(instr, ctx[0].value);
        lispThread._values = null;
        // The result is stored in the ClosureBinding, not a local, so any closure holding this
        // same binding object sees the resolved value.
        ctx[0].value = ret;
        return ret;
    }
}
