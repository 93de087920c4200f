/*
 * TABLE-COLS asks FIELD-NAMES for the fields of TABLE in the catalogue held by the special
 * *P-CAT*.
 */
package org.jallelix.lisp;

public final class parser2_tmpTDQRZPPP_23 extends CompiledPrimitive
{
    static final Symbol P_CAT = Lisp.internInPackage("*P-CAT*", "FCDB");
    static final Symbol FIELD_NAMES = Lisp.internInPackage("FIELD-NAMES", "FCDB");

    @Override
    public final LispObject execute(LispObject table)
    {
        LispThread thread = LispThread.currentThread();
        Symbol currentFunction = parser2_tmpTDQRZPPP_23.FIELD_NAMES;
        Symbol symbol = parser2_tmpTDQRZPPP_23.P_CAT;
        // *P-CAT* is read through the current thread at each call, so a rebinding of it changes
        // the catalogue searched. FIELD-NAMES' values pass straight through to the caller.
        LispObject fieldNames = thread.execute(currentFunction,
                                               symbol.symbolValue(thread),
                                               table);
        return fieldNames;
    }

    public parser2_tmpTDQRZPPP_23()
    {
        super(Lisp.internInPackage("TABLE-COLS", "FCDB"),
              Lisp.readObjectFromString("(TABLE)"));
    }
}
