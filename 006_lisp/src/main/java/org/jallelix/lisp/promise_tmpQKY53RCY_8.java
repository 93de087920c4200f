/*
 * Installs a slot reader as the global function of %%%%.PROMISE-BASE.LOCK. execute asks
 * MAKE-STRUCTURE-READER for a reader of slot 1 of PROMISE-BASE, then passes it to
 * %SET-SYMBOL-FUNCTION and returns that call's result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// (setf (symbol-function '%%%%.promise-base.lock)
//       (make-structure-reader 1 'promise-base))
public final class promise_tmpQKY53RCY_8 extends CompiledPrimitive
{
    static final Symbol SET_SYMBOL_FUNCTION =
        internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    static final Symbol LOCK_SYMBOL =
        internInPackage("%%%%.PROMISE-BASE.LOCK", "LPARALLEL.PROMISE");
    static final Symbol MAKE_STRUCTURE_READER =
        internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    static final LispInteger ONE = Fixnum.getInstance(1);
    static final Symbol PROMISE_BASE_SYMBOL =
        internInPackage("PROMISE-BASE", "LPARALLEL.PROMISE");

    @Override
    public LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        // Slot indexes start at zero, as the %DELAY reader for slot 0 shows, so ONE selects the
        // second slot of PROMISE-BASE.
        final LispObject reader = thread.execute(MAKE_STRUCTURE_READER,
                                                 ONE, PROMISE_BASE_SYMBOL);
        // Clears the multiple-value record left by the reader call before the store.
        thread._values = null;
        return
            thread.execute(SET_SYMBOL_FUNCTION, LOCK_SYMBOL,
                           reader);
    }

    public promise_tmpQKY53RCY_8()
    {
        super(NIL, NIL);
    }
}
