/*
 * Looks up NAME with CAT-TABLE in the current value of *P-CAT*, checks that the result is a TABLE,
 * and returns that table's slot 2.
 */
package org.jallelix.lisp;

// TABLE-PKEY TABLE looks up TABLE in *P-CAT* and returns its primary key slot.
public final class parser2_tmpTDQRZPPP_24 extends CompiledPrimitive
{
    static final Symbol CAT_TABLE = Lisp.internInPackage("CAT-TABLE", "FCDB");
    static final Symbol P_CAT = Lisp.internInPackage("*P-CAT*", "FCDB");
    static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE",
                                                            "SYSTEM");
    static final Symbol TABLE = Lisp.internInPackage("TABLE", "FCDB");

    @Override
    public final LispObject execute(LispObject name)
    {
        LispThread thread = LispThread.currentThread();
        Symbol currentFunction = parser2_tmpTDQRZPPP_24.CAT_TABLE;
        // The catalogue is the dynamic value at call time, not one captured when the function was
        // defined.
        LispObject arg1 = P_CAT.symbolValue(thread);
        LispObject table = thread.execute(currentFunction, arg1, name);
        thread._values = null;
        Symbol currentFunction_3 = parser2_tmpTDQRZPPP_24.REQUIRE_TYPE;
        LispObject value_1_3 = table;
        LispObject value_2_3 = parser2_tmpTDQRZPPP_24.TABLE;
        // The type check runs before the slot read, so a failed lookup that does not yield a TABLE
        // is stopped here and slot 2 is never read from it.
        thread.execute(currentFunction_3, value_1_3, value_2_3);
        // Slot index 2 of the table structure.
        return table.getSlotValue_2();
    }

    public parser2_tmpTDQRZPPP_24()
    {
        super(Lisp.internInPackage("TABLE-PKEY", "FCDB"),
              Lisp.readObjectFromString("(TABLE)"));
    }
}
