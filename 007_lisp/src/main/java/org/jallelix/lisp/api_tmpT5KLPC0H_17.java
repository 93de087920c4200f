/*
 * Compiled body of the no-argument Lisp function API-COMPRESS-CHAINS in package FCDB. It reads the
 * chains of the current catalogue's versions slot, asks COMPRESSION-SQL1 for the SQL, and works
 * out the compressed versions with COMPRESSED-VERSIONS. It then computes old_vsns with
 * VERSION-MINUS, stores the compressed set with SET-CATALOGUE-VERSIONS, deletes old_vsns with
 * NM-DELETE-VERSIONS and returns the SQL. CUR-CAT is called again before each step, and every slot
 * read follows a REQUIRE-TYPE check on that fresh value.
 */
package org.jallelix.lisp;

// ============================================================================
//  api-compress-chains :- return the compression sql of the chains. Set the
//  catalogue versions to the compressed ones, nm-delete the others.
// ============================================================================
public final class api_tmpT5KLPC0H_17 extends CompiledPrimitive
{
    static final Symbol NM_DELETE_VERSIONS =
        Lisp.internInPackage("NM-DELETE-VERSIONS", "FCDB");

    /**
     * The list (1), read once when the class loads and stored in the catalogue when
     * COMPRESSED-VERSIONS yields NIL, so this function never stores NIL as the versions.
     */
    static final LispObject DEFAULT_VERSIONS =
        Lisp.readObjectFromString("(1)");

    static final Symbol SET_CATALOGUE_VERSIONS =
        Lisp.internInPackage("SET-CATALOGUE-VERSIONS", "FCDB");

    static final Symbol VERSION_MINUS =
        Lisp.internInPackage("VERSION-MINUS", "FCDB");

    static final Symbol COMPRESSED_VERSIONS =
        Lisp.internInPackage("COMPRESSED-VERSIONS", "FCDB");

    static final Symbol COMPRESSION_SQL1 =
        Lisp.internInPackage("COMPRESSION-SQL1", "FCDB");

    static final Symbol CATALOGUE =
        Lisp.internInPackage("CATALOGUE", "FCDB");

    static final Symbol REQUIRE_TYPE =
        Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");

    static final Symbol CUR_CAT =
        Lisp.internInPackage("CUR-CAT", "FCDB");


    static final Symbol CHAINS =
        Lisp.internInPackage("CHAINS", "FCDB");

    public api_tmpT5KLPC0H_17()
    {
        super
        (
            Lisp.internInPackage("API-COMPRESS-CHAINS", "FCDB"),
            Lisp.NIL
        );
    }

    public final LispObject execute()
    { // (defun api-compress-chains ())
        final LispThread thread = LispThread.currentThread();

        final
        Symbol chains = api_tmpT5KLPC0H_17.CHAINS;

        // Each assignment of null to _values drops any multiple values the previous call left on
        // the thread, so later calls see only primary values.
        final
        LispObject kat0 = thread.execute(api_tmpT5KLPC0H_17.CUR_CAT); thread._values = null;

        thread.execute(api_tmpT5KLPC0H_17.REQUIRE_TYPE, kat0, api_tmpT5KLPC0H_17.CATALOGUE); // REQUIRE-TYPE(kat0 catalogue)
        // getSlotValue_1 reads structure slot 1, the slot the catalogue-versions expansion uses
        // with index 1; it runs only after REQUIRE-TYPE has accepted kat0 as a CATALOGUE.
        final
        LispObject ch0 = thread.execute(chains, kat0.getSlotValue_1()); thread._values = null; // with-slots (versions)

        final
        Symbol compression_sql1 = api_tmpT5KLPC0H_17.COMPRESSION_SQL1;

        final
        LispObject kat1 = thread.execute(api_tmpT5KLPC0H_17.CUR_CAT);
        thread._values = null;

        // su0 becomes the return value; it is computed from the chains before any versions are
        // changed.
        final
        LispObject su0 = thread.execute(compression_sql1, kat1, ch0); thread._values = null;

        final
        Symbol compressed_versions = api_tmpT5KLPC0H_17.COMPRESSED_VERSIONS;

        final
        LispObject kat2 = thread.execute(api_tmpT5KLPC0H_17.CUR_CAT); thread._values = null;

        thread.execute(api_tmpT5KLPC0H_17.REQUIRE_TYPE, kat2, api_tmpT5KLPC0H_17.CATALOGUE); // REQUIRE-TYPE(kat2 catalogue)
        // vsns0 is the compressed version set, derived from the current versions and the chains
        // ch0.
        final
        LispObject vsns0 = thread.execute(compressed_versions, kat2.getSlotValue_1(), ch0); thread._values = null; // with-slots (versions)

        final
        Symbol version_minus = api_tmpT5KLPC0H_17.VERSION_MINUS;

        final
        LispObject kat3 = thread.execute(api_tmpT5KLPC0H_17.CUR_CAT); thread._values = null;

        thread.execute(api_tmpT5KLPC0H_17.REQUIRE_TYPE, kat3, api_tmpT5KLPC0H_17.CATALOGUE); // REQUIRE-TYPE(kat3 catalogue)
        // Must come before SET-CATALOGUE-VERSIONS: it reads the versions slot as it is now, and
        // once that slot is replaced the old set can no longer be derived from it.
        final
        LispObject old_vsns = thread.execute(version_minus, kat3.getSlotValue_1(), vsns0); thread._values = null; // with-slots (versions)

        final
        Symbol set_catalogue_versions = api_tmpT5KLPC0H_17.SET_CATALOGUE_VERSIONS;

        final
        LispObject kat4 = thread.execute(api_tmpT5KLPC0H_17.CUR_CAT);
        LispObject vsns1 = vsns0;

        // Example: if COMPRESSED-VERSIONS returns NIL, the catalogue gets (1), while old_vsns was
        // already computed from vsns0, which is NIL.
        if (vsns1 == Lisp.NIL)
        { // no compressed versions: fall back to (1).
            vsns1 = api_tmpT5KLPC0H_17.DEFAULT_VERSIONS;
        }

        thread._values = null;
        thread.execute(set_catalogue_versions, kat4, vsns1);

        // Deletion runs last, after the catalogue already holds the new versions.
        thread.execute(api_tmpT5KLPC0H_17.NM_DELETE_VERSIONS, old_vsns); // NM-DELETE-VERSIONS(old-vsns)
        thread._values = null;

        return su0;
    }
}
