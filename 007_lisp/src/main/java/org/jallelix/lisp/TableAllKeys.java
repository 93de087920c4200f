/*
 * Implements TABLE-ALL-KEYS. It type-checks TAB as a TABLE, then applies APPEND to the list in its
 * slot 3, so each element of that slot must itself be a list; for example, ((a) (b c)) gives (a b
 * c).
 */
package org.jallelix.lisp;

public final class TableAllKeys extends CompiledPrimitive
{
    static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol TABLE = Lisp.internInPackage("TABLE", "FCDB");
    static final Symbol APPLY = Symbol.APPLY;
    /**
     * Set by the constructor to APPEND's resolved function, which execute passes to APPLY.
     */
    static LispObject APPEND_FN;


    public final LispObject execute(LispObject tab)
    {
        // Concatenates the lists held in the keys slot of TAB.
        LispThread thread = LispThread.currentThread();
	    Symbol apply = APPLY;
        LispObject append = APPEND_FN;

        thread.execute(REQUIRE_TYPE, tab, TABLE);
        return thread.execute(apply, append,
			                  tab.getSlotValue_3());
    }


    public TableAllKeys()
    {
        super(Lisp.internInPackage("TABLE-ALL-KEYS", "FCDB"), Lisp.readObjectFromString("(TAB)"));
        APPEND_FN = Symbol.APPEND.getSymbolFunctionOrDie().resolve();
    }
}
