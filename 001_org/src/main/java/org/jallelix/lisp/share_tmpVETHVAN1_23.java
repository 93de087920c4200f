/*
 * Step function for that REDUCE: given the accumulated sequence and one item, it calls REMOVE to
 * drop every occurrence of the item, comparing with the test held in slot 0 of the binding array
 * this closure was made with.
 */
package org.jallelix.lisp;

import org.jallelix.lisp.ArgumentListProcessor.KeywordParam;
import org.jallelix.lisp.ArgumentListProcessor.OptionalParam;

// (lambda (sequence item)
//  (remove item sequence :test test))
public final class share_tmpVETHVAN1_23 extends CompiledClosure
{
    static final Symbol REMOVE = Symbol.REMOVE;
    static final Symbol TEST_KEY = Keyword.TEST;
    
    @Override
    public final LispObject execute(final LispObject sequence, final LispObject item)
    {
        final LispThread thread = LispThread.currentThread();
        final ClosureBinding[] ctx = this.ctx;
        // REMOVE takes the item first, so the two arguments are passed in the opposite order from
        // how they arrive.
        return thread.execute(REMOVE, item, sequence, TEST_KEY, ctx[0].value);
    }
    
    public share_tmpVETHVAN1_23()
    {
        super(new ArgumentListProcessor(null, 2, new OptionalParam[0], new KeywordParam[0], false, false, null));
        this.getArgumentListProcessor().setFunction((LispObject)this);
    }
}
