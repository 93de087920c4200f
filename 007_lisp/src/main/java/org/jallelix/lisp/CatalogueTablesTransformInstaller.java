/*
 * Registers the shared CatalogueTablesTransform instance as the source transform for
 * FCDB::CATALOGUE-TABLES by calling SYSTEM::SET-SOURCE-TRANSFORM, and returns what that call
 * returns.
 */
package org.jallelix.lisp;

public final class CatalogueTablesTransformInstaller extends CompiledPrimitive
{
    static final Symbol CATALOGUE_TABLES = Lisp.internInPackage("CATALOGUE-TABLES", "FCDB");
    /**
     * Built once at class load, so every run of the installer registers the same transform object.
     */
    static final LispObject CATALOGUE_TABLES_TRANSFORM = new CatalogueTablesTransform();
    static final Symbol SET_SOURCE_TRANSFORM =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    public CatalogueTablesTransformInstaller()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

    @Override
    public final LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM, CATALOGUE_TABLES,
            CATALOGUE_TABLES_TRANSFORM);
    }
}
