/*
 * Installs a slot reader as the global function of %%%%.%FUTURE.CANCELEDP. execute first asks
 * MAKE-STRUCTURE-READER for a reader of slot 3 of %FUTURE, then hands that reader to
 * %SET-SYMBOL-FUNCTION and returns whatever that call returns.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// (setf (symbol-function '%%%%.%future.canceledp) (make-structure-reader 3 '%future))
public final class promise_tmpQKY53RCY_78 extends CompiledPrimitive
{
    static final Symbol SET_SYMBOL_FUNCTION =
        internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    static final Symbol FUTURE_CANCELEDP_SYMBOL =
        internInPackage("%%%%.%FUTURE.CANCELEDP", "LPARALLEL.PROMISE");
    static final Symbol MAKE_STRUCTURE_READER =
        internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    static final LispInteger THREE = Fixnum.getInstance(3);
    static final Symbol READER_SYMBOL =
        internInPackage("%FUTURE", "LPARALLEL.PROMISE");

    @Override
    public LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        // The reader has to exist before it can be stored, so this call comes before the store.
        final LispObject reader = thread.execute(MAKE_STRUCTURE_READER,
                                                 THREE, READER_SYMBOL);
        // Clears the multiple-value record between the two calls.
        thread._values = null;
        return
            thread.execute(SET_SYMBOL_FUNCTION, FUTURE_CANCELEDP_SYMBOL,
                           reader);
    }

    public promise_tmpQKY53RCY_78()
    {
        super(NIL, NIL);
    }
}
