/*
 * Stores a new version tree in a catalogue through the setf functions of
 * CATALOGUE-VERSIONS-DIRTY-P and CATALOGUE-VERSIONS, and returns what the second setf returns.
 */
package org.jallelix.lisp;

// ### set-catalogue-versions
public final class SetCatalogueVersions extends CompiledPrimitive
{
    // ### catalogue-versions
    static final Symbol CATALOGUE_VERSIONS =
        Lisp.internInPackage("CATALOGUE-VERSIONS", "FCDB");

    // ### catalogue-versions-dirty-p
    static final Symbol CATALOGUE_VERSIONS_DIRTY_P =
        Lisp.internInPackage("CATALOGUE-VERSIONS-DIRTY-P", "FCDB");

    @Override
    public final LispObject execute(LispObject cat, LispObject versions)
    {
        LispThread thread = LispThread.currentThread();
        // Mark the catalogue's versions as dirty before storing the new ones
        thread.execute(CATALOGUE_VERSIONS_DIRTY_P.getSymbolSetfFunctionOrDie(),
                             Lisp.T, cat);
        thread._values = null;
        // Setf functions take the new value first and the object second, hence (versions, cat).
        // Because the flag is set first, it is already T if this store fails.
        return thread.execute(CATALOGUE_VERSIONS.getSymbolSetfFunctionOrDie(),
                             versions, cat);
    }

    public SetCatalogueVersions()
    {
        super(Lisp.internInPackage("SET-CATALOGUE-VERSIONS",
                                                    "FCDB"),
              Lisp.readObjectFromString("(CAT VERSIONS)"));
    }
}
