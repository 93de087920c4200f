/*
 * Lists the distinct field names used by any key of a table. TABLE-ALL-KEYS gives the keys, APPEND
 * over them gives their field names, and REMOVE-DUPLICATES with :TEST STRING= drops repeats.
 */
package org.jallelix.lisp;

public final class TableKeyCols extends CompiledPrimitive
{
    static final Symbol REMOVE_DUPLICATES = Symbol.REMOVE_DUPLICATES;
    static final Symbol APPLY = Symbol.APPLY;
    static LispObject APPEND_FN;
    static final Symbol TABLE_ALL_KEYS = internInPackage("TABLE-ALL-KEYS","FCDB");
    static final Symbol TEST = Keyword.TEST;
    static final Symbol STRING_EQUALS = Symbol.STRING_EQUALS;

    public TableKeyCols()
    {
        super(internInPackage("TABLE-KEY-COLS", "FCDB"), 
              Lisp.readObjectFromString("(TAB)"));
        APPEND_FN = Symbol.APPEND.getSymbolFunctionOrDie().resolve();
    }
    
    public LispObject execute(LispObject rTab)
    {
        LispThread thread = LispThread.currentThread();
        Symbol removeDuplicates = REMOVE_DUPLICATES;
        Symbol apply = APPLY;
        LispObject append = APPEND_FN;
        LispObject allKeys = thread.execute(TABLE_ALL_KEYS,rTab);
        thread._values = null;
        // For keys ((A) (B C) (C)) this yields (A B C C), which duplicate removal reduces to (A B
        // C), keeping the later C.
        LispObject allKeyFields = thread.execute(apply,append,allKeys);
        Symbol symbol = TEST;
        LispObject stringEquals = STRING_EQUALS.getSymbolFunctionOrDie();
        thread._values = null;
        return thread.execute(removeDuplicates, allKeyFields, symbol, stringEquals);
    }
}
