/*
 * Checks the argument as TABLE and returns the first element of its slot 3 list, one of the groups
 * TABLE-ALL-KEYS merges; the result is NIL when that list is empty.
 */
package org.jallelix.lisp;

public final class TableUniqueKeys extends CompiledPrimitive
{
    static final Symbol REQUIRE_TYPE = internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol TABLE = internInPackage("TABLE","FCDB");
    
    public TableUniqueKeys()
    {
        super(internInPackage("TABLE-UNIQUE-KEYS", "FCDB"),
              Lisp.readObjectFromString("(TAB)"));
    }
    
    public LispObject execute(LispObject tab)
    {
        LispThread thread = LispThread.currentThread();
        thread.execute(REQUIRE_TYPE, tab, TABLE);
        return tab.getSlotValue_3().car();
    }
}
