/*
 * Checks the argument as TABLE and returns the second element of its slot 3 list, whereas
 * TABLE-UNIQUE-KEYS returns the first; a list shorter than two gives NIL.
 */
package org.jallelix.lisp;

public final class TablePrimaryKeys extends CompiledPrimitive
{
    static final Symbol REQUIRE_TYPE = internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol TABLE = internInPackage("TABLE","FCDB");

    public TablePrimaryKeys()
    {
        super(internInPackage("TABLE-PRIMARY-KEYS", "FCDB"),
              Lisp.readObjectFromString("(TAB)"));
    }
    
    public LispObject execute(LispObject tab)
    {
        LispThread.currentThread().
            execute(REQUIRE_TYPE, tab, TABLE);
        return tab.getSlotValue_3().cadr();
    }
}
