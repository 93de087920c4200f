/*
 * Calls SYSTEM::SET-SOURCE-TRANSFORM with the list (SETF %%%%.PLAN.LOCK) and the
 * promise_tmpQKY53RCY_51 instance in TRANSFORM, returning that call's result. Both objects are
 * built once at class load.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class promise_tmpQKY53RCY_50 extends CompiledPrimitive {
    static final LispObject SETF_LOCK_FORM =
            readObjectFromString("(SETF %%%%.PLAN.LOCK)");
    static final LispObject TRANSFORM = new promise_tmpQKY53RCY_51();
    // ### set-source-transform
    static final Symbol SET_SOURCE_TRANSFORM = internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    // Expansion: (SYSTEM::SET-SOURCE-TRANSFORM '(SETF %%%%.PLAN.LOCK) #<promise_tmpQKY53RCY_51>)
    @Override
    public final LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                SETF_LOCK_FORM,
                TRANSFORM
        );
    }

    public promise_tmpQKY53RCY_50() {
        super(NIL, NIL);
    }
}
