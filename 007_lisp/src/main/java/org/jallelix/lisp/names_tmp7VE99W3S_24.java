/*
 * Restores one hash entry to the state captured by NM-RESTORER1.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class names_tmp7VE99W3S_24 extends CompiledClosure {
    static final Symbol PUTHASH = Symbol.PUTHASH;

    static final Symbol REMHASH = Symbol.REMHASH;

    public names_tmp7VE99W3S_24()
    {
        this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[0],
                                       new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private names_tmp7VE99W3S_24(ArgumentListProcessor processor)
    {
        super(processor);
        // Links the processor back to this closure; the processor takes no parameters, so execute
        // has no arguments.
        processor.setFunction(this);
    }
    
    @Override
    public LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        final ClosureBinding[] ctx = super.ctx;
        // If the key was present, its old value goes back with PUTHASH (key, map, value); if
        // absent, REMHASH deletes whatever was added since, so the key ends absent rather than
        // mapped to NIL.
        if (ctx[3].value != NIL) {
            return thread.execute(PUTHASH, ctx[0].value, ctx[1].value, ctx[2].value);
        } else {
            return thread.execute(REMHASH, ctx[0].value, ctx[1].value);
        }
    }
}
