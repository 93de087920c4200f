/*
 * Passes CATALOGUE-VERSIONS and the TRANSFORM object to SET-SOURCE-TRANSFORM, and returns whatever
 * that call returns.
 */
package org.jallelix.lisp;

// Installs the source transform for catalogue-versions
public final class SetCatalogueSourceTransform extends CompiledPrimitive
{
    // ### set-source-transform
    static final Symbol SET_SOURCE_TRANSFORM =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    // ### catalogue-versions
    static final Symbol CATALOGUE_VERSIONS =
        Lisp.internInPackage("CATALOGUE-VERSIONS", "FCDB");

    /**
     * Created once when the class is initialized, so every call installs the same instance.
     */
    static final LispObject TRANSFORM =
            new catalogue_tmpHJ1Y8CWK_10();

    @Override
    public final LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                                                  CATALOGUE_VERSIONS, TRANSFORM);
    }

    public SetCatalogueSourceTransform()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
