/*
 * Implements PUSH-END-CATALOGUE-TABLE. It sets the catalogue's dirty flag to T, builds a new
 * tables list with APPEND1 from the current first slot and the given table, and stores that list
 * through the SETF function of CATALOGUE-TABLES. It returns the value of that SETF call.
 */
package org.jallelix.lisp;

public final class PushEndCatalogueTable extends CompiledPrimitive
{
    static final Symbol CATALOGUE_TABLES_DIRTY_P = Lisp.internInPackage("CATALOGUE-TABLES-DIRTY-P", "FCDB");
    static final Symbol APPEND1 = Lisp.internInPackage("APPEND1", "FCDB");
    static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol CATALOGUE = Lisp.internInPackage("CATALOGUE", "FCDB");
    static final Symbol CATALOGUE_TABLES = Lisp.internInPackage("CATALOGUE-TABLES", "FCDB");

    // Marks the catalogue dirty and appends the table to the end of its tables.
    public final LispObject execute(LispObject first, LispObject second)
    {

    LispThread thread = LispThread.currentThread();
    // The dirty flag is written before the REQUIRE-TYPE check below, so it is set before FIRST's
    // type is checked.
    thread.execute(CATALOGUE_TABLES_DIRTY_P.getSymbolSetfFunctionOrDie(), Lisp.T, first);
    thread._values = null;
    Symbol append1 = APPEND1;
    Symbol requireType = REQUIRE_TYPE;
    LispObject catalogue = CATALOGUE;
    thread.execute(requireType, first, catalogue);
    // The list from APPEND1 replaces the slot through CATALOGUE-TABLES' SETF function, not through
    // a direct slot write.
    LispObject appendedTabs = thread.execute(append1, first.getSlotValue_0(), second);
    thread._values = null;
    return thread.execute(CATALOGUE_TABLES.getSymbolSetfFunctionOrDie(), appendedTabs, first);
    }


    public PushEndCatalogueTable()
    {
        super(Lisp.internInPackage("PUSH-END-CATALOGUE-TABLE", "FCDB"), Lisp.readObjectFromString("(CAT TABLE)"));
    }
}
