/*
 * Calls SYSTEM::SET-SOURCE-TRANSFORM with the list (SETF %%%%.PLAN.RESULT) and the
 * promise_tmpQKY53RCY_46 instance held in TRANSFORM, returning that call's result. Both objects
 * are built once when the class loads and reused by every execute().
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class promise_tmpQKY53RCY_45 extends CompiledPrimitive {
    static final LispObject SETF_RESULT_FORM =
            readObjectFromString("(SETF %%%%.PLAN.RESULT)");
    static final LispObject TRANSFORM = new promise_tmpQKY53RCY_46();
    // ### set-source-transform
    static final Symbol SET_SOURCE_TRANSFORM =
            internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    // Expansion: (SYSTEM::SET-SOURCE-TRANSFORM '(SETF %%%%.PLAN.RESULT) #<promise_tmpQKY53RCY_46>)
    @Override
    public final LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                SETF_RESULT_FORM,
                TRANSFORM
        );
    }

    public promise_tmpQKY53RCY_45() {
        super(NIL, NIL);
    }
}
