/*
 * Splits CAT-TABLES by whether each table's slot 0 appears in TABS
 * (FCDB::REMOVE-CATALOGUE-TABLES-EXCEPT). The names in TABS go into an EQUAL hash table held in a
 * closure cell, and that cell is shared with every closure built from the membership test and the
 * DROP TABLE formatter. REMOVE-IF-NOT with the test yields the tables to keep, REMOVE-IF with the
 * same test yields the rest, and each removed table becomes a "DROP TABLE <name>" string. The
 * result is the list (kept-tables drop-statements), each in CAT-TABLES order.
 */
package org.jallelix.lisp;

// ============================================================================
public final class
    api_tmpT5KLPC0H_13

            extends    CompiledPrimitive

// ============================================================================
{


    // State
    static final Symbol  MAKE_HASH_TABLE   = Symbol.MAKE_HASH_TABLE;
    static final Symbol  TEST_KEYWORD      = Keyword.TEST;
    static final LispObject  TABLE_MEMBERSHIP_TEST
            = new api_tmpT5KLPC0H_14();
    static final LispObject  DROP_TABLE_FORMAT
            = new api_tmpT5KLPC0H_15();
    static final Symbol  REMOVE_IF         = Symbol.REMOVE_IF;
    static final Symbol  REMOVE_IF_NOT     = Symbol.REMOVE_IF_NOT;
    /**
     * Assigned in the constructor from EQUAL's function binding, so it holds a value once any
     * instance exists.
     */
    static LispObject  EQUAL_FN;


    // ========================================================================
    // Runtime
    // ========================================================================
    @Override

  public final LispObject
    execute(
        LispObject TABS,
        LispObject CAT_TABLES)
    {
        final LispThread _thread = LispThread.currentThread();

        // One-cell closure context. Its cell is replaced below with the one holding the hash
        // table, which the closures read as ctx[0].
        ClosureBinding[] ctx_1 = new ClosureBinding[]{new ClosureBinding(null), };
        Symbol make_hash_table = MAKE_HASH_TABLE;
        Symbol keyword_test = TEST_KEYWORD;
        LispObject equal_fn = EQUAL_FN;
        // With the EQUAL test, strings match by contents with case significant, so a name in TABS
        // finds an equal string in a table's slot 0 even when the two are different objects.
        LispObject table_hash_table =_thread.execute(make_hash_table, keyword_test, equal_fn);
        ctx_1[0] = new ClosureBinding(table_hash_table);
        LispObject CURRENT_LIST;

        // Every element of TABS becomes a key mapped to T. Duplicates simply store T again.
        for (CURRENT_LIST = TABS; !CURRENT_LIST.endp(); CURRENT_LIST = CURRENT_LIST.cdr())
        {
            LispObject TAB = (CURRENT_LIST.car());
            LispObject hash_table = ctx_1[0].value;
            ((HashTable)hash_table).put(TAB,  Lisp.T);

            if (Lisp.interrupted)
                Lisp.handleInterrupt();
        }

        // Each closure gets its own copy of the context array
        LispObject kept_tables;
        Symbol remove = REMOVE_IF_NOT;
        LispObject remove_invalid_catalogue_tables = TABLE_MEMBERSHIP_TEST;

        // The array copy shares the ClosureBinding object itself, not its value, so every closure
        // reads the same hash table.
        ClosureBinding[] bindings_2 = new ClosureBinding[1];
        System.arraycopy(ctx_1, 0, bindings_2, 0, 1);
        // Keeps tables whose slot 0 is a key, e.g. TABS ("A") with tables named "A" and "B" keeps
        // only the "A" table.
        kept_tables = _thread.execute(remove,
            Lisp.makeCompiledClosure((CompiledClosure)remove_invalid_catalogue_tables, bindings_2), CAT_TABLES);

        LispObject removed_tables;
        LispObject remove_2 = REMOVE_IF;
        LispObject membership_test = TABLE_MEMBERSHIP_TEST;

        ClosureBinding[] bindings_3 = new ClosureBinding[1];
        System.arraycopy(ctx_1, 0, bindings_3, 0, 1);
        // The same test under REMOVE-IF gives the complement, here the "B" table. Between them the
        // two results contain each element of CAT-TABLES exactly once.
        removed_tables = _thread.execute(remove_2,
                Lisp.makeCompiledClosure((CompiledClosure)membership_test, bindings_3), CAT_TABLES);

        LispObject NEW_SQL_COMMANDS;
        LispObject list;
        LispObject loop;
        LispObject COLLECT_VAR;

        // COLLECT_VAR holds on to the dummy head while list tracks the tail for appending.
        COLLECT_VAR = list = new Cons(Lisp.NIL);
        loop = removed_tables;

        for (;;)
        {
            if (loop == Lisp.NIL)
                break;

            LispObject catalogue_table = loop.car();

            LispObject drop_table_format = DROP_TABLE_FORMAT;
            ClosureBinding[] bindings_4 = new ClosureBinding[1];
            System.arraycopy(ctx_1, 0, bindings_4, 0, 1);
            // A fresh formatter closure is built for each table, each one bound to the shared
            // context cell.
            LispObject rebound_1 = Lisp.makeCompiledClosure((CompiledClosure)drop_table_format, bindings_4);
            // Calling the closure on the "B" table yields "DROP TABLE B".
            LispObject cell = new Cons(
                _thread.execute(rebound_1, catalogue_table));
            _thread._values=null;
            list.setCdr(cell);
            list = cell;
            loop = loop.cdr();

            if (Lisp.interrupted)
                Lisp.handleInterrupt();
        }

        // Skips the dummy head; when no tables were removed, this is NIL.
        NEW_SQL_COMMANDS = ((Cons)COLLECT_VAR).cdr;
        _thread._values= null;

        // Produces the two-element shape that API-DELETE-CATALOGUE-TABLES-EXCEPT checks and
        // destructures.
        return new Cons(kept_tables, new Cons(NEW_SQL_COMMANDS));
    }


    // ========================================================================
    // Construction
    // ========================================================================
    public api_tmpT5KLPC0H_13()
    {
        super(Lisp.internInPackage("REMOVE-CATALOGUE-TABLES-EXCEPT", "FCDB"),
              Lisp.readObjectFromString("(TABS CAT-TABLES)"));
        EQUAL_FN = (Symbol.EQUAL.getSymbolFunctionOrDie().resolve());
    }
}
// api_tmpT5KLPC0H_13
