/*
 * Defines TABLE-FIELDS as a slot reader. SYSTEM's MAKE-STRUCTURE-READER builds a function from
 * slot index 1 and the type TABLE, which %SET-SYMBOL-FUNCTION then installs as the symbol's
 * function.
 */
package org.jallelix.lisp;

public final class catalogue_tmpHJ1Y8CWK_30 extends CompiledPrimitive {
    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        LispObject reader = thread.execute(MAKE_STRUCTURE_READER, ONE, TABLE);
        // Drops multiple values left by the reader call before the install call.
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION, TABLE_FIELDS, reader);
    }

    static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    static final Symbol TABLE = Lisp.internInPackage("TABLE", "FCDB");
    static final Symbol TABLE_FIELDS = Lisp.internInPackage("TABLE-FIELDS", "FCDB");
    static final LispInteger ONE = Fixnum.constants[1];

    public catalogue_tmpHJ1Y8CWK_30() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
