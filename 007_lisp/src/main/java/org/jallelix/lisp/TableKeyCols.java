/*
 * Implements TABLE-KEY-COLS. It takes TABLE-ALL-KEYS of TAB, applies APPEND again to flatten one
 * more level, and removes repeated names with REMOVE-DUPLICATES using STRING=. For example, all
 * keys ((a b) (b c)) flatten to (a b b c), which gives (a b c).
 */
package org.jallelix.lisp;

public final class TableKeyCols extends CompiledPrimitive
{
    static final Symbol APPLY = Symbol.APPLY;
    static final Symbol TABLE_ALL_KEYS = Lisp.internInPackage("TABLE-ALL-KEYS", "FCDB");
    static final Symbol REMOVE_DUPLICATES = Symbol.REMOVE_DUPLICATES;
    static final Symbol TEST = Keyword.TEST;
    static final Symbol STRING_EQUALS = Symbol.STRING_EQUALS;

    static LispObject APPEND_FN;

    public final LispObject execute(LispObject tab)
    {
        // Flattens the key column lists of TAB and drops repeated
        // column names, compared with STRING=.

	    LispThread thread = LispThread.currentThread();
	    Symbol remove_duplicates = REMOVE_DUPLICATES;
	    Symbol apply = APPLY;
        LispObject append = APPEND_FN;	    
        LispObject allKeys = thread.execute(TABLE_ALL_KEYS, tab);
        thread._values = null;
        // The second flattening needs every element of the all-keys list to be a list of column
        // names.
        LispObject keyCols = thread.execute(apply, append, allKeys);
	    Symbol test = TEST;
	    LispObject string_equals = STRING_EQUALS.getSymbolFunctionOrDie();
        thread._values = null;
        // By default REMOVE-DUPLICATES keeps the last occurrence, so a repeated name stays at its
        // last position.
        return thread.execute(remove_duplicates,
                              keyCols,
		                      test, string_equals);
    }


    public TableKeyCols()
    {
        super(Lisp.internInPackage("TABLE-KEY-COLS", "FCDB"), Lisp.readObjectFromString("(TAB)"));
        APPEND_FN = Symbol.APPEND.getSymbolFunctionOrDie().resolve();
    }
}
