/*
 * VIEW logs the string "view", checks that CAT is a CATALOGUE, and builds a branch with
 * BRANCH-SELECT from TAB, VERSION and CAT's slot 1. It prints that branch with PRINT-AST and
 * returns the printed text wrapped in parentheses by STRCAT.
 */
package org.jallelix.lisp;

public final class parser2_tmpTDQRZPPP_22 extends CompiledPrimitive
{
    /**
     * Constant strings are built once and shared by all calls.
     */
    static final AbstractString VIEW_NAME = new SimpleString("view");
    static final Symbol CATALOGUE = Lisp.internInPackage("CATALOGUE", "FCDB");
    static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE",
                                                            "SYSTEM");
    static final Symbol BRANCH_SELECT = Lisp.internInPackage("BRANCH-SELECT",
                                                             "FCDB");
    static final Symbol PRINT_AST = Lisp.internInPackage("PRINT-AST", "FCDB");
    static final Symbol LOG_VARS = Lisp.internInPackage("LOG-VARS", "FCDB");
    static final AbstractString OPEN_PAREN = new SimpleString("(");
    static final Symbol STRCAT = Lisp.internInPackage("STRCAT", "FCDB");
    static final AbstractString CLOSE_PAREN = new SimpleString(")");

    @Override
    public final LispObject execute(LispObject tab, LispObject cat,
                                    LispObject version)
    {
        LispThread thread = LispThread.currentThread();
        LispObject printedView;
        Symbol currentFunction_3 = parser2_tmpTDQRZPPP_22.LOG_VARS;
        LispObject view_name = parser2_tmpTDQRZPPP_22.VIEW_NAME;
        // The result of LOG-VARS is discarded.
        thread.execute(currentFunction_3, view_name);
        thread._values = null;
        Symbol currentFunction_2 = parser2_tmpTDQRZPPP_22.STRCAT;
        AbstractString open_paren = parser2_tmpTDQRZPPP_22.OPEN_PAREN;
        Symbol currentFunction_4 = parser2_tmpTDQRZPPP_22.PRINT_AST;
        Symbol currentFunction_5 = parser2_tmpTDQRZPPP_22.BRANCH_SELECT;
        Symbol currentFunction_6 = parser2_tmpTDQRZPPP_22.REQUIRE_TYPE;
        LispObject value_1_6 = cat;
        LispObject value_2_6 = parser2_tmpTDQRZPPP_22.CATALOGUE;
        // The type check runs before CAT's slot is read, so a non-catalogue argument stops here
        // rather than at the slot read.
        thread.execute(currentFunction_6, value_1_6, value_2_6);
        LispObject theTab = tab;
        LispObject theVariations = version;
        // Slot 1 of the catalogue is passed to BRANCH-SELECT as its third argument, after TAB and
        // VERSION.
        LispObject value_1_7 = cat.getSlotValue_1();
        LispObject value = thread.execute(currentFunction_5, theTab,
                                          theVariations, value_1_7);
        thread._values = null;
        // The printed view is what gets wrapped, not the raw branch.
        printedView = thread.execute(currentFunction_4, value);
        AbstractString close_paren = parser2_tmpTDQRZPPP_22.CLOSE_PAREN;
        thread._values = null;
        // STRCAT receives "(", the printed view and ")" in that order. For example, a printed view
        // SELECT A becomes (SELECT A).
        return thread.execute(currentFunction_2, open_paren, printedView,
                              close_paren);
    }

    public parser2_tmpTDQRZPPP_22()
    {
        super(Lisp.internInPackage("VIEW", "FCDB"),
              Lisp.readObjectFromString("(TAB CAT VERSION)"));
    }
}
