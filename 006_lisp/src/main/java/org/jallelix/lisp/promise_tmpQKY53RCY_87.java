/*
 * Registers an instance of promise_tmpQKY53RCY_88 as the source transform of %%%%.%DELAY.RESULT
 * through SET-SOURCE-TRANSFORM, returning that call's result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Installs the source transform for %%%%.%delay.result.
public final class promise_tmpQKY53RCY_87 extends CompiledPrimitive
{
    /**
     * Created once at class load and shared by every call to execute.
     */
    static final LispObject TRANSFORM_FN = new promise_tmpQKY53RCY_88();
    static final Symbol DELAY_RESULT_SYMBOL =
        internInPackage("%%%%.%DELAY.RESULT", "LPARALLEL.PROMISE");
    static final Symbol SET_SOURCE_TRANSFORM =
        internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    @Override
    public LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                                                  DELAY_RESULT_SYMBOL, TRANSFORM_FN);
    }

    public promise_tmpQKY53RCY_87()
    {
        super(NIL, NIL);
    }
}
