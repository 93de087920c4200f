/*
 * Calls each function in the captured list in list order with no arguments. It then passes its own
 * argument to the captured next function and returns that result.
 */
package org.jallelix.lisp;

public final class closure_tmpJ1Q9WICN_149 extends CompiledClosure {
    // Constructor   
    public closure_tmpJ1Q9WICN_149( ) {
        this(new ArgumentListProcessor(null, 1,
            new ArgumentListProcessor.OptionalParam[] {},
            new ArgumentListProcessor.KeywordParam[] {},
            false, false, null));
    }

    private closure_tmpJ1Q9WICN_149(ArgumentListProcessor processor) {
        super (processor);
        processor.setFunction(this);
    }
    
    public final LispObject execute(LispObject arg) {
        final LispThread lispThread = LispThread.currentThread();
        final ClosureBinding[] ctx = this.ctx;
        // body   
        LispObject list = ctx[0].value;
        // An empty list goes straight to next. Reset results are discarded, and the thread's
        // multiple values are cleared after each call.
        while(!list.endp()) {
            LispObject resetFn = list.car();
            list = list.cdr();
            resetFn.execute();
            lispThread._values = null;
        }
        return ctx[1].value.execute(arg);
    }
}
