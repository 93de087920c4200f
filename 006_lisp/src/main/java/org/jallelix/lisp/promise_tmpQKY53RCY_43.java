/*
 * Calls SYSTEM::SET-SOURCE-TRANSFORM with the %%%%.PLAN.RESULT symbol and the
 * promise_tmpQKY53RCY_44 instance held in TRANSFORM, then returns what that call returns.
 * TRANSFORM is created once when the class loads, so every execute() passes the same object.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class promise_tmpQKY53RCY_43 extends CompiledPrimitive {
    static final LispObject TRANSFORM = new promise_tmpQKY53RCY_44();
    // ### set-source-transform
    static final Symbol SET_SOURCE_TRANSFORM =
            internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final Symbol RESULT_SYMBOL =
            internInPackage("%%%%.PLAN.RESULT", "LPARALLEL.PROMISE");

    // Expansion: (SYSTEM::SET-SOURCE-TRANSFORM '%%%%.PLAN.RESULT #<promise_tmpQKY53RCY_44>)
    @Override
    public final LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                RESULT_SYMBOL,
                TRANSFORM
        );
    }

    public promise_tmpQKY53RCY_43() {
        super(NIL, NIL);
    }
}
