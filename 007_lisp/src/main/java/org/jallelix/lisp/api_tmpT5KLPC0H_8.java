/*
 * Compiled body of the one-argument Lisp function API-EXPORT in package FCDB. With *PACKAGE* bound
 * to the package FIND-PACKAGE returns for "FCDB", it asks LEAFP about the version. Only when LEAFP
 * answers non-NIL does it call EXPORT-VERSION with the version and the current catalogue,
 * returning that result; otherwise it returns NIL.
 */
package org.jallelix.lisp;

// ============================================================================
//  (defun api-export (version)) with *package* bound to the FCDB package;
//  exports the version only if it is a leaf.
// ============================================================================
public final class api_tmpT5KLPC0H_8 extends CompiledPrimitive
{
    static final AbstractString PACKAGE_NAME =
        new SimpleString("FCDB");

    static final Symbol FIND_PACKAGE =
        Symbol.FIND_PACKAGE;

    static final Symbol _PACKAGE_ =
        Symbol._PACKAGE_;

    static final Symbol LEAFP =
        Lisp.internInPackage("LEAFP", "FCDB");

    static final Symbol EXPORT_VERSION =
        Lisp.internInPackage("EXPORT-VERSION", "FCDB");

    static final Symbol CUR_CAT =
        Lisp.internInPackage("CUR-CAT", "FCDB");

    public api_tmpT5KLPC0H_8()
    {
        super
        (
            Lisp.internInPackage("API-EXPORT", "FCDB"),
            Lisp.readObjectFromString("(VERSION)")
        );
    }

    public final LispObject execute(LispObject version)
    {

        final LispThread thread = LispThread.currentThread();
        // Mark taken before binding *PACKAGE*, so resetSpecialBindings restores the caller's
        // package.
        final SpecialBindingsMark m1 = thread.markSpecialBindings();

        // bindings
        final LispObject fcdb_package = thread.execute(api_tmpT5KLPC0H_8.FIND_PACKAGE, api_tmpT5KLPC0H_8.PACKAGE_NAME);
        final Symbol _package_ = api_tmpT5KLPC0H_8._PACKAGE_;

        // Printing and reading done by LEAFP and EXPORT-VERSION happen relative to the FCDB
        // package while this binding is in force.
        thread.bindSpecial(_package_, fcdb_package);

        final Symbol leafp = api_tmpT5KLPC0H_8.LEAFP;
        // Any non-NIL result counts as a leaf.
        final LispObject leaf = thread.execute(leafp, version);

        LispObject ret;
        thread._values = null;

        // Example: LEAFP returns T, so EXPORT-VERSION runs; LEAFP returns NIL, so nothing is
        // exported and the result is NIL.
        if (leaf != Lisp.NIL)
        {
            final Symbol export_version = api_tmpT5KLPC0H_8.EXPORT_VERSION;
            final LispObject cur_cat = thread.execute(api_tmpT5KLPC0H_8.CUR_CAT);

            thread._values = null;
            // The version comes first and the current catalogue second.
            ret = thread.execute(export_version, version, cur_cat);
        }
        else
        {
            ret = Lisp.NIL;
        }

        // Reached from both branches, so *PACKAGE* is restored on any normal return.
        thread.resetSpecialBindings(m1);
        return ret;
    }
}
