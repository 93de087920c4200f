/*
 * Starts from an initial sequence and removes from it every element of a second sequence, one
 * element at a time, using the caller's :TEST or #'EQL when none is given. Each call puts the
 * chosen test in a fresh binding array and wraps the step function share_tmpVETHVAN1_23 around
 * that array. It passes both to REDUCE with :INITIAL-VALUE, so each step receives the sequence
 * left after the earlier removals.
 */
package org.jallelix.lisp;

import org.jallelix.lisp.ArgumentListProcessor.KeywordParam;
import org.jallelix.lisp.ArgumentListProcessor.OptionalParam;

// (lambda (initial-value sequence &key (test #'eql))
//   (reduce #'(lambda (sequence item)
// 	      (remove item sequence :test test))
// 	  sequence
// 	  :initial-value initial-value))
public final class share_tmpVETHVAN1_22 extends CompiledClosure
{
    static final Symbol REDUCE = Symbol.REDUCE;
    static final Symbol INITIAL_VALUE_KEY = Lisp.internKeyword("INITIAL-VALUE");
    static final LispObject REMOVE_STEP = new share_tmpVETHVAN1_23();
    /**
     * Shared by every instance and overwritten by each constructor run with the resolved function
     * of EQL; execute reads it only when :TEST was not supplied.
     */
    static LispObject EQL_TEST = null;
    
    @Override
    public final LispObject execute(final LispObject[] args)
    {
        // parsedargs0 holds INITIAL-VALUE at 0, SEQUENCE at 1, the :TEST value at 2 and its
        // supplied flag at 3.
        final LispObject[] parsedargs0 = processArgs(args, null);
        final LispThread thread = LispThread.currentThread();
        final ClosureBinding[] ctx = { new ClosureBinding(null) };
        // TEST defaults to #'EQL when it was not supplied
        final LispObject formalArgValue2 = (parsedargs0[3] != Lisp.NIL ? parsedargs0[2] : EQL_TEST);
        ctx[0] = new ClosureBinding(formalArgValue2);
        // Example: initial value (1 2 3 2) and sequence (2 3) under EQL go (1 2 3 2) to (1 3) to
        // (1).
        return thread.execute(REDUCE, Lisp.makeCompiledClosure((CompiledClosure)REMOVE_STEP, ctx), parsedargs0[1], INITIAL_VALUE_KEY, parsedargs0[0]);
    }
    
    public share_tmpVETHVAN1_22()
    {
        super(new ArgumentListProcessor(null, 2, new OptionalParam[0], new KeywordParam[] { new KeywordParam(true, (LispObject)Lisp.NIL, Lisp.internKeyword("TEST")) }, true, false, null));
        this.getArgumentListProcessor().setFunction((LispObject)this);
        EQL_TEST = Symbol.EQL.getSymbolFunctionOrDie().resolve();
    }
}
