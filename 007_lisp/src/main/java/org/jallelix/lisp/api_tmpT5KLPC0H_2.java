/*
 * Compiled body of the no-argument predicate API-CATALOGUE-DIRTY-P in package FCDB. It returns the
 * current catalogue's tables-dirty-p flag when that flag is non-NIL, and otherwise its
 * versions-dirty-p flag, behaving like an OR over the two flags.
 */
package org.jallelix.lisp;

// ============================================================================
//
//  bookkeeping apis.
//
// ============================================================================
public final class api_tmpT5KLPC0H_2 extends CompiledPrimitive
{

// ============================================================================
//  api-catalogue-dirty-p
// ============================================================================

    static final Symbol REQUIRE_TYPE =
        Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");

    static final Symbol CATALOGUE =
        Lisp.internInPackage("CATALOGUE", "FCDB");

    static final Symbol CUR_CAT =
        Lisp.internInPackage("CUR-CAT", "FCDB");

    public api_tmpT5KLPC0H_2()
    {
        super
        (
            Lisp.internInPackage("API-CATALOGUE-DIRTY-P", "FCDB"),
            Lisp.NIL
        );
    }

    public final LispObject execute()
    {
        // (require-type kat catalogue)
        // tables-dirty-p, else versions-dirty-p.
        final
        LispThread thread = LispThread.currentThread();

        LispObject dirty_p;

        final
        LispObject catalogue_0 =
            thread.execute
                           (
                        api_tmpT5KLPC0H_2.CUR_CAT
                            );

         // Clears leftover multiple values from the CUR-CAT call before the type check.
         thread._values = null;

         thread.execute
           (
            api_tmpT5KLPC0H_2.REQUIRE_TYPE,
            catalogue_0, api_tmpT5KLPC0H_2. CATALOGUE
           );
        // just unpack the slot directly after the type test.
        dirty_p = catalogue_0.getSlotValue_2();

        // Example: tables flag T returns T without a second lookup; tables flag NIL with versions
        // flag T returns T; both NIL returns NIL.
        if (dirty_p == Lisp.NIL)
        {
            final
            LispObject catalogue_1 =
                thread.execute
                               (
                            api_tmpT5KLPC0H_2.CUR_CAT
                                );

             thread._values = null;

             thread.execute
               (
                api_tmpT5KLPC0H_2.REQUIRE_TYPE,
                catalogue_1, api_tmpT5KLPC0H_2. CATALOGUE
               );

            // Slot 3 is the fourth constructor argument, :versions-dirty-p; catalogue_1 is a fresh
            // CUR-CAT result checked by its own REQUIRE-TYPE.
            dirty_p = catalogue_1.getSlotValue_3();
        }

        // The flag's value is returned as stored, not converted to T or NIL.
        return dirty_p;
    }

}
