/*
 * Compiled body of the no-argument function API-GET-CATALOGUE-TABLES in package FCDB. It binds
 * *PRINT-READABLY* to T, checks that the current catalogue is a CATALOGUE, prints structure slot 0
 * (the :tables argument) with PRIN1-TO-STRING and returns that string after undoing the binding.
 */
package org.jallelix.lisp;

// ============================================================================
//  Accessors.
// ============================================================================

// ============================================================================
//  api-get-catalogue-tables
// ============================================================================
public final class api_tmpT5KLPC0H_6 extends CompiledPrimitive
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

    public api_tmpT5KLPC0H_6()
    {
        super
        (
            Lisp.internInPackage("API-GET-CATALOGUE-TABLES", "FCDB"),
            Lisp.NIL
        );
    }

    public final LispObject execute()
    {   // (defun api-get-catalogue-tables ())
        // (require-type catalogue 'catalogue)
        final
        LispThread thread = LispThread.currentThread();

        // The mark records the thread's special-binding depth so resetSpecialBindings can later
        // undo exactly the binding made here.
        final
        SpecialBindingsMark m1 = thread.markSpecialBindings();

        final
        Symbol print_readably = api_tmpT5KLPC0H_6.PRINT_READABLY; // !readably
        final
        Symbol t = Lisp.T;

        // With *PRINT-READABLY* T the printer must produce text the reader can read back, or
        // signal an error.
        thread.bindSpecial(print_readably, t);

        final
        Symbol prin1_to_string = api_tmpT5KLPC0H_6.PRIN1_TO_STRING;

        final
        LispObject catalogue = thread.execute(api_tmpT5KLPC0H_6.CUR_CAT);

        thread._values = null;

        thread.execute(api_tmpT5KLPC0H_6.REQUIRE_TYPE, catalogue,
                                             api_tmpT5KLPC0H_6.CATALOGUE);

        // Slot 0 is the first keyword-constructor argument, :tables.
        final
        LispObject v1 = thread.execute(prin1_to_string, catalogue.getSlotValue_0());

    // The binding is undone only on normal return; if PRIN1-TO-STRING or REQUIRE-TYPE throws, this
    // line is skipped.
    thread.resetSpecialBindings(m1);
        return  v1;
    }
}
