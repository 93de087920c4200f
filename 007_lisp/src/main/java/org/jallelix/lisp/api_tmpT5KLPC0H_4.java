/*
 * Compiled body of the no-argument function API-CATALOGUE-VERSIONS-DIRTY-P in package FCDB: it
 * fetches the current catalogue, has REQUIRE-TYPE check that it is a CATALOGUE, and returns
 * structure slot 3, the :versions-dirty-p value.
 */
package org.jallelix.lisp;

public final class api_tmpT5KLPC0H_4 extends CompiledPrimitive
{
    static final Symbol REQUIRE_TYPE =
        Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");

    static final Symbol CATALOGUE =
        Lisp.internInPackage("CATALOGUE", "FCDB");

    static final Symbol CUR_CAT =
        Lisp.internInPackage("CUR-CAT", "FCDB");

    public api_tmpT5KLPC0H_4()
    {
        super
        (
            Lisp.internInPackage("API-CATALOGUE-VERSIONS-DIRTY-P", "FCDB"),
            Lisp.NIL
        );
    }

    public final LispObject execute()
    {   // (require-type kat catalogue)
        final
        LispThread thread = LispThread.currentThread();
        final
        LispObject catalogue =
            thread.execute
                           (
                        api_tmpT5KLPC0H_4.CUR_CAT
                            );
         // Clears multiple values from CUR-CAT before the type check.
         thread._values = null;
         thread.execute
             (
            api_tmpT5KLPC0H_4.REQUIRE_TYPE, 
            catalogue, api_tmpT5KLPC0H_4.CATALOGUE
             );
        // just unpack the slot directly.
        final
        LispObject versions_dirty_p =
            catalogue.getSlotValue_3();
         // The stored value is returned unchanged, T by the constructor's default.
         return  versions_dirty_p;
    }
}
