/*
 * Defines TABLE-KEY as a slot reader. SYSTEM's MAKE-STRUCTURE-READER builds a function from slot
 * index 2 and the type TABLE, and %SET-SYMBOL-FUNCTION installs it.
 */
package org.jallelix.lisp;

public final class catalogue_tmpHJ1Y8CWK_35 extends CompiledPrimitive {
    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        LispObject reader = thread.execute(MAKE_STRUCTURE_READER, TWO, TABLE);
        // Drops multiple values left by the reader call before the install call.
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION, TABLE_KEY, reader);
    }

    static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    static final Symbol TABLE = Lisp.internInPackage("TABLE", "FCDB");
    static final Symbol TABLE_KEY = Lisp.internInPackage("TABLE-KEY", "FCDB");
    static final LispInteger TWO = Fixnum.constants[2];

    public catalogue_tmpHJ1Y8CWK_35() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
