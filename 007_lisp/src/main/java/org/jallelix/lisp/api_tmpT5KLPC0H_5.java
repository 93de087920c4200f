/*
 * Compiled body of the no-argument function API-MARK-CATALOGUE-CLEAN in package FCDB. It calls the
 * setf functions of CATALOGUE-TABLES-DIRTY-P and CATALOGUE-VERSIONS-DIRTY-P with NIL, fetching the
 * current catalogue afresh for each, and returns what the second setter returns.
 */
package org.jallelix.lisp;

public final class api_tmpT5KLPC0H_5 extends CompiledPrimitive
{
    static final Symbol CATALOGUE_VERSIONS_DIRTY_P =
        Lisp.internInPackage("CATALOGUE-VERSIONS-DIRTY-P", "FCDB");

    static final Symbol CATALOGUE_TABLES_DIRTY_P =
        Lisp.internInPackage("CATALOGUE-TABLES-DIRTY-P", "FCDB");

    static final Symbol CUR_CAT =
        Lisp.internInPackage("CUR-CAT", "FCDB");

    public api_tmpT5KLPC0H_5()
    {
        super
        (
            Lisp.internInPackage("API-MARK-CATALOGUE-CLEAN", "FCDB"),
            Lisp.NIL
        );
    }

    public final LispObject execute()
    {   // (defun api-mark-catalogue-clean ())
        // sets both dirty flags of the current catalogue to nil.

        final
        LispThread thread = LispThread.currentThread();

        final
        Symbol catalogue_tables_dirty_p = api_tmpT5KLPC0H_5.CATALOGUE_TABLES_DIRTY_P;

        // The first CUR-CAT result is the catalogue whose tables flag is cleared.
        final
        LispObject catalogue = thread.execute(api_tmpT5KLPC0H_5.CUR_CAT);

        // dirty_p is the NIL written to the tables flag.
        final
        Symbol dirty_p = Lisp.NIL;

        thread._values = null;

        // getSymbolSetfFunctionOrDie looks up the setf function; the new value comes first and the
        // catalogue second, matching setf function argument order.
        thread.execute(catalogue_tables_dirty_p.getSymbolSetfFunctionOrDie(), dirty_p, catalogue); // (setf (catalogue-tables-dirty-p kat) nil)

        final
        Symbol catalogue_versions_dirty_p = api_tmpT5KLPC0H_5.CATALOGUE_VERSIONS_DIRTY_P;

        thread._values = null;

        // A second CUR-CAT call supplies the catalogue whose versions flag is cleared.
        final
        LispObject catalogue_1 = thread.execute(api_tmpT5KLPC0H_5.CUR_CAT);

        thread._values = null;

        final
        LispObject ret =
            thread.execute
           (
               catalogue_versions_dirty_p.getSymbolSetfFunctionOrDie(), Lisp.NIL,
            catalogue_1
                );

        // ret is the setter's result, so callers receive whatever the versions setf function
        // returns.
        return ret;
    }
}
