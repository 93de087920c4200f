/*
 * Registers an instance of promise_tmpQKY53RCY_80 as the source transform of
 * %%%%.%FUTURE.CANCELEDP through SET-SOURCE-TRANSFORM, returning that call's result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Installs the source transform for %%%%.%future.canceledp.
public final class promise_tmpQKY53RCY_79 extends CompiledPrimitive
{
    /**
     * Created once at class load, so every call to execute registers the same transform object.
     */
    static final LispObject TRANSFORM_FN = new promise_tmpQKY53RCY_80();
    static final Symbol FUTURE_CANCELEDP_SYMBOL =
        internInPackage("%%%%.%FUTURE.CANCELEDP", "LPARALLEL.PROMISE");
    static final Symbol SET_SOURCE_TRANSFORM =
        internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    @Override
    public LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                                                  FUTURE_CANCELEDP_SYMBOL, TRANSFORM_FN);
    }

    public promise_tmpQKY53RCY_79()
    {
        super(NIL, NIL);
    }
}
