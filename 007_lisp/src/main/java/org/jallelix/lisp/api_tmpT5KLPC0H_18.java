/*
 * Compiled body of the no-argument function API-SQUASH-VERSIONS in package FCDB. It passes the
 * current catalogue's versions slot to SQUASH and stores the result back with
 * SET-CATALOGUE-VERSIONS, returning whatever that setter returns.
 */
package org.jallelix.lisp;

// ============================================================================
//  api-squash-versions :- squash the catalogue versions and set them back.
// ============================================================================
public final class api_tmpT5KLPC0H_18 extends CompiledPrimitive
{
    static final Symbol CATALOGUE =
        Lisp.internInPackage("CATALOGUE", "FCDB");

    static final Symbol REQUIRE_TYPE =
        Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");

    static final Symbol SQUASH =
        Lisp.internInPackage("SQUASH", "FCDB");

    static final Symbol CUR_CAT =
        Lisp.internInPackage("CUR-CAT", "FCDB");

    static final Symbol SET_CATALOGUE_VERSIONS =
        Lisp.internInPackage("SET-CATALOGUE-VERSIONS", "FCDB");


    public api_tmpT5KLPC0H_18()
    {
        super
        (
            Lisp.internInPackage("API-SQUASH-VERSIONS", "FCDB"),
            Lisp.NIL
        );
    }

    public final LispObject execute()
    { // (defun api-squash-versions ())
        LispThread thread = LispThread.currentThread();

        final
        Symbol set_catalogue_versions = api_tmpT5KLPC0H_18.SET_CATALOGUE_VERSIONS;

        // kat0 is fetched before squashing and is the catalogue the squashed versions are written
        // to; kat1 is fetched separately for reading.
        final
        LispObject kat0 = thread.execute(api_tmpT5KLPC0H_18.CUR_CAT);

        final
        Symbol squash = api_tmpT5KLPC0H_18.SQUASH;


        final
        LispObject kat1 = thread.execute(api_tmpT5KLPC0H_18.CUR_CAT);

        thread._values = null;
        thread.execute(api_tmpT5KLPC0H_18.REQUIRE_TYPE, kat1, api_tmpT5KLPC0H_18.CATALOGUE); // REQUIRE-TYPE(kat1 catalogue)
        // Slot 1 holds the versions; REQUIRE-TYPE has checked kat1 just before.
        final
        LispObject vsns = thread.execute(squash, kat1.getSlotValue_1()); thread._values = null; // with-slots (versions)

        LispObject v2 = thread.execute(set_catalogue_versions, kat0, vsns);

        return v2;
    }
}
