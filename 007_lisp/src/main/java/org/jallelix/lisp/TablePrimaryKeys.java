package org.jallelix.lisp;

public final class TablePrimaryKeys extends CompiledPrimitive
{
    static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol TABLE = Lisp.internInPackage("TABLE", "FCDB");

    // ### table-primary-keys
    // table-primary-keys (tab)
    // Returns the primary keys of the table object TAB: the second
    // entry of its keys slot.
    public final LispObject execute(LispObject tab)
    {
	    LispThread thread = LispThread.currentThread();
        thread.execute(REQUIRE_TYPE, tab, TABLE);
        // The cadr of slot 3 gives NIL when the slot has fewer than two entries.
        return tab.getSlotValue_3().cadr();
    }


    public TablePrimaryKeys()
    {
        super(Lisp.internInPackage("TABLE-PRIMARY-KEYS", "FCDB"), Lisp.readObjectFromString("(TAB)"));
    }
}
