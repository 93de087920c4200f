/*
 * Writes the captured count in ctx[2] back into the REFERENCED-OBJ that version ctx[0] maps to in
 * *NAMES*. The object is looked up when the closure runs, not when it was made, so it must run
 * after the entry restorer, as names_tmp7VE99W3S_27 does, to reach the restored object.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class names_tmp7VE99W3S_26 extends CompiledClosure {
    static final Symbol GETHASH = Symbol.GETHASH;

    static final Symbol NAMES = internInPackage("*NAMES*", "FCDB");

    static final Symbol REFERENCED_OBJ_REF_COUNT = internInPackage("REFERENCED-OBJ-REF-COUNT", "FCDB");
    
    public names_tmp7VE99W3S_26() {
        this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[0],
                                       new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private names_tmp7VE99W3S_26(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
    
    public LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        final ClosureBinding[] ctx = super.ctx;
        final LispObject val = thread.execute(GETHASH, ctx[0].value, NAMES.symbolValue(thread));
        // The setf writer takes the new value first, then the object.
        return thread.execute(REFERENCED_OBJ_REF_COUNT.getSymbolSetfFunctionOrDie(),
                              ctx[2].value,
                              val);
    }
}
