/*
 * Implements FCDB::PARSER-COW. It strips TAB with PR-STRIPPED and checks that CAT is a CATALOGUE.
 * It then gets an offshoot representation from OFFSHOOTS-FOR-TABLE using the stripped table, the
 * catalogue's slot at index 1 and OFFSHOOT-BRANCHES. Finally it returns PARSER-COW-REAL applied to
 * the stripped table, CAT, WHERE-CLAUSE and that representation.
 */
package org.jallelix.lisp;

public final class ParserCow extends CompiledPrimitive
{
    static final Symbol PARSER_COW_REAL = Lisp.internInPackage("PARSER-COW-REAL", "FCDB");

    static final Symbol PR_STRIPPED = Lisp.internInPackage("PR-STRIPPED", "FCDB");

    static final Symbol OFFSHOOTS_FOR_TABLE = Lisp.internInPackage("OFFSHOOTS-FOR-TABLE", "FCDB");

    static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");

    static final Symbol CATALOGUE = Lisp.internInPackage("CATALOGUE", "FCDB");

    // Lambda list: (TAB CAT WHERE-CLAUSE OFFSHOOT-BRANCHES)
    public LispObject execute(LispObject tab, LispObject cat,
                              LispObject where_clause, LispObject offshoot_branches)
    {
        final LispThread thread = LispThread.currentThread();
        LispObject alist_tab = thread.execute(PR_STRIPPED, tab);
        thread.clearValues();
        final Symbol parcow = PARSER_COW_REAL;
        final Symbol offf = OFFSHOOTS_FOR_TABLE;
        // The type check has to come before getSlotValue_1, so that a CAT of another type is
        // reported as a type error rather than failing on the slot read.
        thread.execute(REQUIRE_TYPE, cat, CATALOGUE);
        final LispObject cat_name = cat.getSlotValue_1();
        final LispObject offhoots_rep =
            thread.execute(offf, alist_tab, cat_name, offshoot_branches);
        thread.clearValues();
        return thread.execute(parcow, alist_tab, cat, where_clause, offhoots_rep);
    }

    public ParserCow() {
        super(Lisp.internInPackage("PARSER-COW", "FCDB"),
              Lisp.readObjectFromString("(TAB CAT WHERE-CLAUSE OFFSHOOT-BRANCHES)"));
    }
}
