/*
 * Passes index 1 and the PLAN symbol to SYSTEM::MAKE-STRUCTURE-READER, then passes the object that
 * call returns, together with %%%%.PLAN.LOCK, to SYSTEM::%SET-SYMBOL-FUNCTION. execute() returns
 * the second call's result. The two calls must run in this order, because the second one consumes
 * the first one's result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class promise_tmpQKY53RCY_47 extends CompiledPrimitive {
    static final Symbol LOCK_SYMBOL = internInPackage("%%%%.PLAN.LOCK", "LPARALLEL.PROMISE");
    static final Symbol MAKE_STRUCTURE_READER =
            internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    static final LispInteger ONE =
            Fixnum.constants[1];
    static final Symbol PLAN_SYMBOL =
            internInPackage("PLAN", "LPARALLEL.PROMISE");
    // ### %set-symbol-function
    static final Symbol SET_SYMBOL_FUNCTION =
            internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

    // Installs a reader for slot 1 of PLAN as %%%%.PLAN.LOCK.
    @Override
    public final LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        final LispObject reader = thread.execute(MAKE_STRUCTURE_READER,
                ONE,
                PLAN_SYMBOL
        );
        // Resets the thread's _values field, left by the reader construction, before the second
        // call runs.
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION,
                LOCK_SYMBOL,
                reader
        );
    }

    public promise_tmpQKY53RCY_47() {
        super(NIL, NIL);
    }
}
