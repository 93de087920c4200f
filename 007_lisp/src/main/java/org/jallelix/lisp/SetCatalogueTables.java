package org.jallelix.lisp;

public final class SetCatalogueTables extends CompiledPrimitive
{
    static final Symbol CATALOGUE_TABLES_DIRTY_P = Lisp.internInPackage("CATALOGUE-TABLES-DIRTY-P", "FCDB");
    static final Symbol CATALOGUE_TABLES = Lisp.internInPackage("CATALOGUE-TABLES", "FCDB");

    // ### set-catalogue-tables
    // set-catalogue-tables (cat tables)
    // Marks the catalogue object CAT dirty and sets its list of tables
    // to TABLES.
    // See cat-table, cat-table-names, push-end-catalogue-table, catalogue-tables-dirty-p
    public final LispObject execute(LispObject first, LispObject second)
    {
        LispThread thread = LispThread.currentThread();
        // The dirty flag is set before the tables are replaced, so it is set even if the store
        // then signals.
        thread.execute(CATALOGUE_TABLES_DIRTY_P.getSymbolSetfFunctionOrDie(), Lisp.T, first);
        thread._values = null;
        return thread.execute(CATALOGUE_TABLES.getSymbolSetfFunctionOrDie(), second, first);
    }

    public SetCatalogueTables()
    {
        super(Lisp.internInPackage("SET-CATALOGUE-TABLES", "FCDB"), Lisp.readObjectFromString("(CAT TABLES)"));
    }
}
