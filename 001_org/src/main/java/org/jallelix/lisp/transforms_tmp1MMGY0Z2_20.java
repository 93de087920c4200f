/*
 * Defines FCDB::TABLE-FIELDS, when executed, as a reader for slot index 1 of an FCDB::TABLE
 * structure. It asks SYSTEM::MAKE-STRUCTURE-READER for a reader function and installs it with
 * SYSTEM::%SET-SYMBOL-FUNCTION. The source transform in _22 reads the same slot index directly.
 */
package org.jallelix.lisp;

public final class transforms_tmp1MMGY0Z2_20 extends CompiledPrimitive
{
    static final Symbol SET_SYMBOL_FUNCTION_SYMBOL;
    static final Symbol TABLE_FIELDS_SYMBOL;
    static final Symbol MAKE_STRUCTURE_READER_SYMBOL;
    static final LispInteger ONE;
    static final Symbol TABLE_SYMBOL;

    @Override
    public final LispObject execute() {
        final LispThread lispThread = LispThread.currentThread();
        final LispObject reader = lispThread.execute(transforms_tmp1MMGY0Z2_20.MAKE_STRUCTURE_READER_SYMBOL, transforms_tmp1MMGY0Z2_20.ONE, transforms_tmp1MMGY0Z2_20.TABLE_SYMBOL);
        // Drops any multiple values produced while making the reader, so the install step sees
        // only the reader object as the current result.
        lispThread._values = null;
        return lispThread.execute(transforms_tmp1MMGY0Z2_20.SET_SYMBOL_FUNCTION_SYMBOL, transforms_tmp1MMGY0Z2_20.TABLE_FIELDS_SYMBOL, reader);
    }

    public transforms_tmp1MMGY0Z2_20() {
        super(Lisp.NIL, Lisp.NIL);
    }

    static {
        SET_SYMBOL_FUNCTION_SYMBOL = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
        TABLE_FIELDS_SYMBOL = Lisp.internInPackage("TABLE-FIELDS", "FCDB");
        MAKE_STRUCTURE_READER_SYMBOL = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
        ONE = Fixnum.constants[1];
        TABLE_SYMBOL = Lisp.internInPackage("TABLE", "FCDB");
    }
}
