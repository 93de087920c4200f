/*
 * Calls SYSTEM::SET-SOURCE-TRANSFORM with the name (SETF CATALOGUE-TABLES) and a
 * SetfCatalogueTablesExpander instance, returning that call's result.
 */
package org.jallelix.lisp;

public final class catalogue_tmpHJ1Y8CWK_6 extends CompiledPrimitive {
    // ### set-source-transform
    static final Symbol SET_SOURCE_TRANSFORM =
        internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    static final LispObject SETF_CATALOGUE_TABLES = readObjectFromString("(SETF CATALOGUE-TABLES)");

    /**
     * Created once at class load; every execute call passes this same object.
     */
    static final LispObject EXPANDER =
        new SetfCatalogueTablesExpander();

    @Override
    public LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                SETF_CATALOGUE_TABLES,
                EXPANDER);
    }

    public catalogue_tmpHJ1Y8CWK_6() {
        super(NIL, NIL);
    }
}
