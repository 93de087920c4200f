/*
 * Checks the argument as TABLE and applies APPEND to its slot 3 list, joining that list's element
 * lists into one list of keys; TABLE-KEY-COLS flattens this result one level further.
 */
package org.jallelix.lisp;

public final class TableAllKeys extends CompiledPrimitive
{
    static final Symbol REQUIRE_TYPE = internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol APPLY = Symbol.APPLY;
    static final Symbol TABLE = internInPackage("TABLE","FCDB");
    static LispObject APPEND_FN;

    public TableAllKeys()
    {
        super(internInPackage("TABLE-ALL-KEYS", "FCDB"), 
              Lisp.readObjectFromString("(TAB)"));
        // Static, so it is reassigned on each construction and shared by all instances.
        APPEND_FN = Symbol.APPEND.getSymbolFunctionOrDie().resolve();
    }
    
    public LispObject execute(LispObject rTab)
    {
        LispThread thread = LispThread.currentThread();
        Symbol apply = APPLY;
        LispObject append = APPEND_FN;
        thread.execute(REQUIRE_TYPE, rTab, TABLE);
        LispObject keys = rTab.getSlotValue_3();
        return thread.execute(apply, append, keys);
    }
}
