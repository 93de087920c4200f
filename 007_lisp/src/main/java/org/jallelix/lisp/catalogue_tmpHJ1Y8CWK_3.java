/*
 * Defines CATALOGUE-TABLES as a slot reader. It asks SYSTEM's MAKE-STRUCTURE-READER for a function
 * built from slot index 0 and the type CATALOGUE, then installs that function under the symbol
 * with %SET-SYMBOL-FUNCTION.
 */
package org.jallelix.lisp;

public final class catalogue_tmpHJ1Y8CWK_3 extends CompiledPrimitive {
    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        LispObject reader = thread.execute(MAKE_STRUCTURE_READER, ZERO, CATALOGUE);
        // Drops any multiple values the first call left on the thread before the install call
        // runs.
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION, CATALOGUE_TABLES, reader);
    }

    static final Symbol CATALOGUE = Lisp.internInPackage("CATALOGUE", "FCDB");
    static final Symbol CATALOGUE_TABLES = Lisp.internInPackage("CATALOGUE-TABLES", "FCDB");
    static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    static final LispInteger ZERO = Fixnum.constants[0];

    public catalogue_tmpHJ1Y8CWK_3() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
