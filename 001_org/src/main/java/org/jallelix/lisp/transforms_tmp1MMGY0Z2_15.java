/*
 * A load-time step with no function name that installs TABLE-NAME as a function. It asks
 * MAKE-STRUCTURE-READER for a reader of slot 0 of the structure TABLE. It then stores that reader
 * as the global function of TABLE-NAME through %SET-SYMBOL-FUNCTION. Slot 0 is the same slot read
 * by the TABLE-NAME source transform in transforms_tmp1MMGY0Z2_17.
 */
package org.jallelix.lisp;

public final class transforms_tmp1MMGY0Z2_15 extends CompiledPrimitive
{
    static final Symbol SET_SYMBOL_FUNCTION_SYMBOL =
        Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    static final Symbol TABLE_NAME_SYMBOL;
    static final Symbol MAKE_STRUCTURE_READER_SYMBOL;
    static final LispInteger FIRST_INDEX;
    static final Symbol TABLE_SYMBOL;
    static {
        TABLE_NAME_SYMBOL =
            Lisp.internInPackage("TABLE-NAME", "FCDB");
        MAKE_STRUCTURE_READER_SYMBOL =
            Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
        FIRST_INDEX = Fixnum.constants[0];
        TABLE_SYMBOL =
            Lisp.internInPackage("TABLE", "FCDB");
    }

    public final LispObject execute() {
        final LispThread thread = LispThread.currentThread();
// #_set-symbol-function 'table-name #_make-structure-reader 0 #_table
        final Symbol SET_SYMBOL_FUNCTION_SYMBOL2 = SET_SYMBOL_FUNCTION_SYMBOL;
        final Symbol TABLE_NAME_SYMBOL2 = TABLE_NAME_SYMBOL;
        final Symbol MAKE_STRUCTURE_READER_SYMBOL2 = MAKE_STRUCTURE_READER_SYMBOL;
        final LispInteger CERO = FIRST_INDEX;
        final Symbol TABLE_SYMBOL2 = TABLE_SYMBOL;
        // The reader has to exist before it can be installed; the arguments go slot index first,
        // then structure name.
        final LispObject header =
                (thread.execute(
                MAKE_STRUCTURE_READER_SYMBOL2,
                CERO,
                TABLE_SYMBOL2));
        // Clears the values from MAKE-STRUCTURE-READER; whatever %SET-SYMBOL-FUNCTION returns is
        // passed back as is.
        thread._values = null;
        final LispObject result =
            thread.execute(SET_SYMBOL_FUNCTION_SYMBOL2,
                           TABLE_NAME_SYMBOL2,
                           header);
        return result;
    }

    public transforms_tmp1MMGY0Z2_15() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
