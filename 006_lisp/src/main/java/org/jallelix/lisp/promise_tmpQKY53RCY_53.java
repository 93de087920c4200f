/*
 * Calls SYSTEM::SET-SOURCE-TRANSFORM with the %%%%.PLAN.FN symbol and the promise_tmpQKY53RCY_54
 * instance in TRANSFORM, returning that call's result. The instance is created once at class load
 * and shared by every call.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class promise_tmpQKY53RCY_53 extends CompiledPrimitive {
    static final Symbol FN_SYMBOL =
            internInPackage("%%%%.PLAN.FN", "LPARALLEL.PROMISE");
    static final Symbol SET_SOURCE_TRANSFORM =
            internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final LispObject TRANSFORM = new promise_tmpQKY53RCY_54();

    @Override
    public final LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                FN_SYMBOL,
                TRANSFORM
        );
    }

    public promise_tmpQKY53RCY_53() {
        super(NIL, NIL);
    }
}
