/*
 * Passes index 2 and the PLAN symbol to SYSTEM::MAKE-STRUCTURE-READER, then passes the object that
 * call returns, together with %%%%.PLAN.FN, to SYSTEM::%SET-SYMBOL-FUNCTION, returning the result
 * of that second call. The first call must finish before the second one, because the second
 * consumes its result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class promise_tmpQKY53RCY_52 extends CompiledPrimitive {
    static final Symbol FN_SYMBOL =
            internInPackage("%%%%.PLAN.FN", "LPARALLEL.PROMISE");
    static final Symbol MAKE_STRUCTURE_READER =
            internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    static final Symbol PLAN_SYMBOL =
            internInPackage("PLAN", "LPARALLEL.PROMISE");
    static final Symbol SET_SYMBOL_FUNCTION =
            internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    static final LispInteger TWO =
            Fixnum.constants[2];

    // Installs a reader for slot 2 of PLAN as %%%%.PLAN.FN.
    @Override
    public final LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        final LispObject reader = thread.execute(MAKE_STRUCTURE_READER,
                TWO,
                PLAN_SYMBOL
        );
        // Resets the thread's _values field, left by the reader construction, before the second
        // call runs.
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION,
                FN_SYMBOL,
                reader
        );
    }

    public promise_tmpQKY53RCY_52() {
        super(NIL, NIL);
    }
}
