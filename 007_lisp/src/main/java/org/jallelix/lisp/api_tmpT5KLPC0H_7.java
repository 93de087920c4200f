/*
 * Compiled body of the no-argument function API-GET-CATALOGUE-VERSIONS in package FCDB. With
 * *PRINT-READABLY* bound to T, it checks that the current catalogue is a CATALOGUE and returns
 * PRIN1-TO-STRING of structure slot 1, the versions slot read by the catalogue-versions expansion.
 */
package org.jallelix.lisp;

public final class api_tmpT5KLPC0H_7 extends CompiledPrimitive
{
    static final Symbol PRIN1_TO_STRING =
        Symbol.PRIN1_TO_STRING;

    static final Symbol REQUIRE_TYPE =
        Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");

    static final Symbol CATALOGUE =
        Lisp.internInPackage("CATALOGUE", "FCDB");

    static final Symbol PRINT_READABLY =
        Symbol.PRINT_READABLY;

    static final Symbol CUR_CAT =
        Lisp.internInPackage("CUR-CAT", "FCDB");

    public api_tmpT5KLPC0H_7()
    {
        super
        (
            Lisp.internInPackage("API-GET-CATALOGUE-VERSIONS", "FCDB"),
            Lisp.NIL
        );
    }

    public final LispObject execute()
    {   // (defun api-get-catalogue-versions ())
        // (require-type catalogue 'catalogue)
        final
        LispThread thread = LispThread.currentThread();

        // Records the special-binding depth so the binding below can be undone.
        final
        SpecialBindingsMark m1 = thread.markSpecialBindings();

        final
        org.jallelix.lisp.Symbol print_readably = api_tmpT5KLPC0H_7.PRINT_READABLY;
        // bindings
        final
        org.jallelix.lisp.Symbol t = org.jallelix.lisp.Lisp.T;

        // Readable printing makes the returned string one the Lisp reader can parse back into the
        // versions value.
        thread.bindSpecial(print_readably, t);

        final
        Symbol prin1_to_string = api_tmpT5KLPC0H_7.PRIN1_TO_STRING;

        final
        LispObject catalogue = thread.execute(api_tmpT5KLPC0H_7.CUR_CAT);

        thread._values = null;

        thread.execute
            (
                api_tmpT5KLPC0H_7.REQUIRE_TYPE,
            catalogue, api_tmpT5KLPC0H_7.CATALOGUE
                );
        // Slot 1 is read only after REQUIRE-TYPE has accepted the catalogue.
        final
        LispObject v1 =
            thread.execute(prin1_to_string, catalogue.getSlotValue_1());

    // Restores the bindings from the mark before returning; this runs only when nothing above
    // threw.
    thread.resetSpecialBindings(m1);
        return v1;
    }
}
