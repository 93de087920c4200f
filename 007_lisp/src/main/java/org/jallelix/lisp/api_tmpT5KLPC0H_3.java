/*
 * Compiled body of the no-argument function API-CATALOGUE-TABLES-DIRTY-P in package FCDB: it
 * fetches the current catalogue, checks with REQUIRE-TYPE that it is a CATALOGUE, and returns
 * structure slot 2, the third keyword-constructor argument (:tables-dirty-p).
 */
package org.jallelix.lisp;

// ============================================================================
//  api-catalogue-tables-dirty-p :- tables-dirty-p slot of the current
//  catalogue.
// ============================================================================

public final class api_tmpT5KLPC0H_3 extends CompiledPrimitive
{
    static final Symbol REQUIRE_TYPE =
        Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");

    static final Symbol CATALOGUE =
        Lisp.internInPackage("CATALOGUE", "FCDB");

    static final Symbol CUR_CAT =
        Lisp.internInPackage("CUR-CAT", "FCDB");

    public api_tmpT5KLPC0H_3()
    {
        super
        (
            Lisp.internInPackage("API-CATALOGUE-TABLES-DIRTY-P", "FCDB"),
            Lisp.NIL
        );
    }

    public final LispObject execute()
    {
        // (require-type kat catalogue)
        final
        LispThread thread = LispThread.currentThread();
        final
        LispObject catalogue =
            thread.execute
                           (
                        api_tmpT5KLPC0H_3.CUR_CAT
                            );
         // Drops multiple values left by CUR-CAT so they cannot leak into the type check.
         thread._values = null;
         thread.execute
             (
            api_tmpT5KLPC0H_3.REQUIRE_TYPE, 
            catalogue, api_tmpT5KLPC0H_3.CATALOGUE
             );
        // just unpack the slot directly.
        final
        LispObject tables_dirty_p =
            catalogue.getSlotValue_2();
        // Returns the flag as stored, which defaults to T when the catalogue was built without
        // :tables-dirty-p.
        return  tables_dirty_p;
    }
}
