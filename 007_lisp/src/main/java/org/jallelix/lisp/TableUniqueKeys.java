package org.jallelix.lisp;

public final class TableUniqueKeys extends CompiledPrimitive
{
    static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol TABLE = Lisp.internInPackage("TABLE", "FCDB");

    public final LispObject execute(LispObject tab)
    {
        // The unique keys are the first entry of the keys slot of TAB.

	    LispThread thread = LispThread.currentThread();
        thread.execute(REQUIRE_TYPE, tab, TABLE);
        // The car of slot 3 is the unique keys; an empty slot yields NIL.
        return tab.getSlotValue_3().car();
    }


    public TableUniqueKeys()
    {
        super(Lisp.internInPackage("TABLE-UNIQUE-KEYS", "FCDB"), Lisp.readObjectFromString("(TAB)"));
    }
}
