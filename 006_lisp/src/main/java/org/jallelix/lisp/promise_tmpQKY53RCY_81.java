/*
 * Registers an instance of promise_tmpQKY53RCY_82 as the source transform for the setf name of
 * %%%%.%FUTURE.CANCELEDP, returning the result of SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Installs the source transform for (setf %%%%.%future.canceledp).
public final class promise_tmpQKY53RCY_81 extends CompiledPrimitive
{
    static final LispObject TRANSFORM_FN = new promise_tmpQKY53RCY_82();
    /**
     * The key is a two-element list rather than a symbol; it is read once when the class loads.
     */
    static final LispObject SETF_CANCELEDP_NAME =
        readObjectFromString("(SETF %%%%.%FUTURE.CANCELEDP)");
    static final Symbol SET_SOURCE_TRANSFORM =
        internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    @Override
    public LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                                                  SETF_CANCELEDP_NAME, TRANSFORM_FN);
    }

    public promise_tmpQKY53RCY_81()
    {
        super(NIL, NIL);
    }
}
