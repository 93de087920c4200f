/*
 * Builds a %DELAY structure from keyword arguments and supplies defaults for LOCK and FN at call
 * time. The ArgumentListProcessor set up by the public constructor turns the keywords into a flat
 * array. execute reads value and supplied-flag pairs from that array, then passes the result, the
 * lock and the function to MAKE-STRUCTURE in that slot order.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Constructor for %delay:
// &key (result +no-result+) (lock (make-lock)) (fn (error "slot ~a in ~a not initialized" 'fn 'plan))
public final class promise_tmpQKY53RCY_84 extends CompiledClosure
{
    static final Symbol MAKE_LOCK = internInPackage("MAKE-LOCK", "BORDEAUX-THREADS");
    static final Symbol ERROR_SYMBOL = Symbol.ERROR;
    static final AbstractString NOT_INITIALIZED_MSG =
        new SimpleString("slot ~a in ~a not initialized");
    static final Symbol FN_SYMBOL =
        internInPackage("FN", "LPARALLEL.PROMISE");
    static final Symbol PLAN_SYMBOL =
        internInPackage("PLAN", "LPARALLEL.PROMISE");
    static final Symbol MAKE_STRUCTURE =
        internInPackage("MAKE-STRUCTURE", "SYSTEM");
    static final Symbol DELAY_SYMBOL =
        internInPackage("%DELAY", "LPARALLEL.PROMISE");

    @Override
    public LispObject execute(LispObject[] args)
    {
        args = processArgs(args, null);
        final LispThread thread = LispThread.currentThread();
        // args[2] is the supplied flag for :LOCK. A new lock is made through MAKE-LOCK only when
        // the key is absent, so an explicit :LOCK NIL is kept as NIL.
        final LispObject lock = args[2] != NIL ? args[1] : thread.execute(MAKE_LOCK);
        // When :FN is absent the ERROR call is made, so construction signals an error instead of
        // storing a default.
        final LispObject fn = args[4] != NIL ? args[3]
            : thread.execute(ERROR_SYMBOL, NOT_INITIALIZED_MSG,
                             FN_SYMBOL, PLAN_SYMBOL);
        // Clears the multiple-value record left by the default calls before MAKE-STRUCTURE runs.
        thread._values = null;
        // args[0] is the :RESULT value. Its KeywordParam is built with false, so there is no
        // supplied flag to check.
        return
            thread.execute(MAKE_STRUCTURE, DELAY_SYMBOL,
                           args[0], lock, fn);
    }

    public promise_tmpQKY53RCY_84()
    {
        // No required and no optional parameters, plus three keyword parameters. The true flag on
        // LOCK and FN lines up with the extra flag entries at args[2] and args[4] read in execute.
        this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[] {
        }, new ArgumentListProcessor.KeywordParam[] {
            new ArgumentListProcessor.KeywordParam(false, readObjectFromString("+NO-RESULT+"), internKeyword("RESULT")),
            new ArgumentListProcessor.KeywordParam(true, NIL, internKeyword("LOCK")),
            new ArgumentListProcessor.KeywordParam(true, NIL, internKeyword("FN"))
        }, true, false, null));
    }

    private promise_tmpQKY53RCY_84(ArgumentListProcessor processor)
    {
        super(processor);
        // Links the processor back to this closure. This can only happen after super has run, once
        // the instance exists.
        processor.setFunction(this);
    }
}
