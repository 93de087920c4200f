/*
 * Defines FCDB::TABLE-KEY, when executed, as a reader for slot index 2 of an FCDB::TABLE
 * structure. It builds the reader with SYSTEM::MAKE-STRUCTURE-READER and binds it as the symbol's
 * function through SYSTEM::%SET-SYMBOL-FUNCTION. The transform in _27 inlines reads of the same
 * slot.
 */
package org.jallelix.lisp;

public final class transforms_tmp1MMGY0Z2_25 extends CompiledPrimitive
{
    static final Symbol SET_SYMBOL_FUNCTION_SYMBOL;
    static final Symbol TABLE_KEY_SYMBOL;
    static final Symbol MAKE_STRUCTURE_READER_SYMBOL;
    static final LispInteger TWO;
    static final Symbol TABLE_SYMBOL;

    @Override
    public final LispObject execute() {
        final LispThread lispThread = LispThread.currentThread();
        final LispObject reader = lispThread.execute(transforms_tmp1MMGY0Z2_25.MAKE_STRUCTURE_READER_SYMBOL, transforms_tmp1MMGY0Z2_25.TWO, transforms_tmp1MMGY0Z2_25.TABLE_SYMBOL);
        // Discards multiple values from reader creation so the binding step receives only the
        // reader object.
        lispThread._values = null;
        return lispThread.execute(transforms_tmp1MMGY0Z2_25.SET_SYMBOL_FUNCTION_SYMBOL, transforms_tmp1MMGY0Z2_25.TABLE_KEY_SYMBOL, reader);
    }

    public transforms_tmp1MMGY0Z2_25() {
        super(Lisp.NIL, Lisp.NIL);
    }

    static {
        SET_SYMBOL_FUNCTION_SYMBOL = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
        TABLE_KEY_SYMBOL = Lisp.internInPackage("TABLE-KEY", "FCDB");
        MAKE_STRUCTURE_READER_SYMBOL = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
        TWO = Fixnum.constants[2];
        TABLE_SYMBOL = Lisp.internInPackage("TABLE", "FCDB");
    }
}
