/*
 * Second thread body, identical in behaviour to the first: it applies the function in slot 0 of
 * its binding array to the argument list in slot 1.
 */
package org.jallelix.lisp;

import org.jallelix.lisp.ArgumentListProcessor.KeywordParam;
import org.jallelix.lisp.ArgumentListProcessor.OptionalParam;

// #'(lambda () (apply fn arguments))
public final class spawn_thread_tmpNQ3RKYVK_3 extends CompiledClosure
{
    static final Symbol APPLY = Symbol.APPLY;
    
    @Override
    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        final ClosureBinding[] ctx = this.ctx;
        return thread.execute(APPLY, ctx[0].value, ctx[1].value);
    }
    
    public spawn_thread_tmpNQ3RKYVK_3()
    {
        // Accepts no parameters; the function and its argument list are read from the binding
        // array at call time.
        super(new ArgumentListProcessor(null, 0, new OptionalParam[] {},
                                        new KeywordParam[] {}, false, false,
                                        null));
        this.getArgumentListProcessor().setFunction((LispObject)this);
    }
}
