/*
 * Installs a slot reader as the global function of %%%%.%DELAY.RESULT. execute asks
 * MAKE-STRUCTURE-READER for a reader of slot 0 of %DELAY, then passes it to %SET-SYMBOL-FUNCTION
 * and returns that call's result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// (setf (symbol-function '%%%%.%delay.result) (make-structure-reader 0 '%delay))
public final class promise_tmpQKY53RCY_86 extends CompiledPrimitive
{
    static final Symbol SET_SYMBOL_FUNCTION =
        internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    static final Symbol DELAY_RESULT_SYMBOL =
        internInPackage("%%%%.%DELAY.RESULT", "LPARALLEL.PROMISE");
    static final Symbol MAKE_STRUCTURE_READER =
        internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    static final LispInteger ZERO = Fixnum.getInstance(0);
    static final Symbol DELAY_SYMBOL =
        internInPackage("%DELAY", "LPARALLEL.PROMISE");

    @Override
    public LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        // Index 0 is the first slot, the one MAKE-STRUCTURE fills from :RESULT in the %DELAY
        // constructor.
        final LispObject reader = thread.execute(MAKE_STRUCTURE_READER,
                                                 ZERO, DELAY_SYMBOL);
        // Clears the multiple-value record left by the reader call before the store.
        thread._values = null;
        return
            thread.execute(SET_SYMBOL_FUNCTION, DELAY_RESULT_SYMBOL,
                           reader);
    }

    public promise_tmpQKY53RCY_86()
    {
        super(NIL, NIL);
    }
}
