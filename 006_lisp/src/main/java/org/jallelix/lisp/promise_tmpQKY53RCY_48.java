/*
 * Calls SYSTEM::SET-SOURCE-TRANSFORM with the %%%%.PLAN.LOCK symbol and the promise_tmpQKY53RCY_49
 * instance in TRANSFORM, returning that call's result. The instance is created once at class load
 * and shared by every execute().
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class promise_tmpQKY53RCY_48 extends CompiledPrimitive {
    // ### set-source-transform
    static final Symbol SET_SOURCE_TRANSFORM = internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final Symbol LOCK_SYMBOL = internInPackage("%%%%.PLAN.LOCK", "LPARALLEL.PROMISE");

    // This is a reader, (%%%%.plan.lock plan) => #<lock>
    static final LispObject TRANSFORM = new promise_tmpQKY53RCY_49();

    // Expansion for reader: (system::set-source-transform '%%%%.plan.lock #<promise_tmpQKY53RCY_49>)
    @Override
    public final LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                LOCK_SYMBOL,
                TRANSFORM
        );
    }

    public promise_tmpQKY53RCY_48() {
        super(NIL, NIL);
    }
}
