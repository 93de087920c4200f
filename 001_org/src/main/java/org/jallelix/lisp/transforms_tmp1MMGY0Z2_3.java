/*
 * Defines FCDB::CATALOGUE-TABLES, when executed, as a reader for slot index 0 of an
 * FCDB::CATALOGUE structure. It creates the reader through SYSTEM::MAKE-STRUCTURE-READER and then
 * installs it as the symbol's function with SYSTEM::%SET-SYMBOL-FUNCTION, following the same
 * pattern as the TABLE readers.
 */
package org.jallelix.lisp;

public final class transforms_tmp1MMGY0Z2_3 extends CompiledPrimitive
{
    static final Symbol SET_SYMBOL_FUNCTION_SYMBOL;
    static final Symbol CATALOGUE_TABLES_SYMBOL;
    static final Symbol MAKE_STRUCTURE_READER_SYMBOL;
    static final LispInteger ZERO;
    static final Symbol CATALOGUE_SYMBOL;

    @Override
    public final LispObject execute() {
        final LispThread lispThread = LispThread.currentThread();
        final LispObject reader = lispThread.execute(transforms_tmp1MMGY0Z2_3.MAKE_STRUCTURE_READER_SYMBOL, transforms_tmp1MMGY0Z2_3.ZERO, transforms_tmp1MMGY0Z2_3.CATALOGUE_SYMBOL);
        // Drops any extra values from creating the reader so only the reader object passes into
        // the install call, and the install result becomes this primitive's result.
        lispThread._values = null;
        return lispThread.execute(transforms_tmp1MMGY0Z2_3.SET_SYMBOL_FUNCTION_SYMBOL, transforms_tmp1MMGY0Z2_3.CATALOGUE_TABLES_SYMBOL, reader);
    }

    public transforms_tmp1MMGY0Z2_3() {
        super(Lisp.NIL, Lisp.NIL);
    }

    static {
        SET_SYMBOL_FUNCTION_SYMBOL = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
        CATALOGUE_TABLES_SYMBOL = Lisp.internInPackage("CATALOGUE-TABLES", "FCDB");
        MAKE_STRUCTURE_READER_SYMBOL = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
        ZERO = Fixnum.constants[0];
        CATALOGUE_SYMBOL = Lisp.internInPackage("CATALOGUE", "FCDB");
    }
}
