/*
 * Trims the current catalogue to the tables named in TABS
 * (FCDB::API-DELETE-CATALOGUE-TABLES-EXCEPT). It checks that CUR-CAT returns a CATALOGUE and
 * passes TABS and the catalogue's slot 0 to REMOVE-CATALOGUE-TABLES-EXCEPT. The two-element result
 * is split into the kept tables and a list of SQL statements. The kept tables are written back
 * with SET-CATALOGUE-TABLES, and the SQL list is returned.
 */
package org.jallelix.lisp;

// ============================================================================
public final class
    api_tmpT5KLPC0H_12

            extends    CompiledPrimitive

// ============================================================================
{


    // State
    static final Symbol  REQUIRE_TYPE      = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol  CUR_CAT           = Lisp.internInPackage("CUR-CAT", "FCDB");
    static final Symbol  CATALOGUE_SYMBOL  = Lisp.internInPackage("CATALOGUE", "FCDB");
    static final Symbol  REMOVE_TABLES_EXCEPT
            = Lisp.internInPackage("REMOVE-CATALOGUE-TABLES-EXCEPT", "FCDB");
    static final Symbol  LENGTH_SYMBOL     = Symbol.LENGTH;
    static final Symbol  ARG_COUNT_ERROR
            = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol  DESTRUCTURING_BIND_SYMBOL
            = Symbol.DESTRUCTURING_BIND;
    static final LispObject  NEW_CAT_TABLES_SQLS
            = Lisp.readObjectFromString("(NEW-CAT-TABLES SQLS)");
    static final LispInteger  TWO          = Fixnum.constants[2];
    static final Symbol  SET_CATALOGUE_TABLES
            = Lisp.internInPackage("SET-CATALOGUE-TABLES", "FCDB");

    // ========================================================================
    // Runtime
    // ========================================================================
    @Override

  public final LispObject
    execute(
        LispObject TABS)
    {
        final LispThread _thread = LispThread.currentThread();
        Symbol remove_tables_except = REMOVE_TABLES_EXCEPT;
        Symbol set_catalogue_tables = SET_CATALOGUE_TABLES;

        LispObject CATALOGUE = _thread.execute(CUR_CAT);
        _thread._values=null;
        _thread.execute(REQUIRE_TYPE, CATALOGUE, CATALOGUE_SYMBOL);
        // Slot 0 is passed as the CAT-TABLES argument, and the answer is the list (kept-tables
        // sql-list).
        LispObject remove_result = _thread.execute(remove_tables_except, TABS, CATALOGUE.getSlotValue_0());
        _thread._values=null;
        LispObject NEW_SQLS;

        // Mirrors DESTRUCTURING-BIND over (NEW-CAT-TABLES SQLS): a result whose length is not
        // exactly 2 is reported through ARG-COUNT-ERROR with the bounds 2 and 2.
        if (((Fixnum)_thread.execute(LENGTH_SYMBOL, remove_result)).value != 2)
            _thread.execute(
                ARG_COUNT_ERROR, DESTRUCTURING_BIND_SYMBOL, Lisp.NIL, remove_result,
                NEW_CAT_TABLES_SQLS, TWO, TWO);

        // The first element holds the surviving catalogue tables, and the second the DROP TABLE
        // strings for the removed ones.
        LispObject NEW_CAT_TABLES = remove_result.car();
        NEW_SQLS = remove_result.cadr();
        // CUR-CAT is read again, and the tables are written to whatever catalogue is current at
        // this point.
        LispObject current_catalogue = _thread.execute(CUR_CAT);
        _thread._values=null;
        _thread.execute(set_catalogue_tables,
                     current_catalogue, NEW_CAT_TABLES);
        _thread._values=null;

        // Only the SQL list is returned; the catalogue change happens as a side effect of
        // SET-CATALOGUE-TABLES.
        return NEW_SQLS;
    }


    // ========================================================================
    // Construction
    // ========================================================================
    public api_tmpT5KLPC0H_12()
    {
        super(Lisp.internInPackage("API-DELETE-CATALOGUE-TABLES-EXCEPT", "FCDB"),
              Lisp.readObjectFromString("(TABS)"));
    }
}
// api_tmpT5KLPC0H_12
