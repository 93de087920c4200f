/*
 * Implements the FCDB function CAT-TABLE as a two-argument compiled primitive. It checks that CAT
 * is a CATALOGUE and reads the catalogue's first slot, which holds its tables. It then passes the
 * search to SYSTEM's LIST-FIND* or VECTOR-FIND*, depending on whether that slot is a list. The
 * constructor registers the name and lambda list and stores EQUAL's resolved function in a static
 * field, which execute passes as the test.
 */
package org.jallelix.lisp;

public final class CatTable extends CompiledPrimitive
{
    static final Symbol CATALOGUE = Lisp.internInPackage("CATALOGUE", "FCDB");
    static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");

    /**
     * Assigned by every constructor call, not at class load; execute reads it, so it holds EQUAL's
     * function only once an instance has been built.
     */
    static LispObject EQUAL_FN;

    static final Symbol LENGTH = Symbol.LENGTH;
    static final Symbol TABLE_NAME = Lisp.internInPackage("TABLE-NAME", "FCDB");

    static final Symbol LIST_FIND_STAR =
        Lisp.internInPackage("LIST-FIND*", "SYSTEM");

    static final Symbol VECTOR_FIND_STAR =
        Lisp.internInPackage("VECTOR-FIND*", "SYSTEM");

    /**
     * Passed as the start index of the search.
     */
    static final LispInteger ZERO = Fixnum.constants[0];


    // ### cat-table
    // cat-table (cat tab)
    // Looks up the table named TAB in the catalogue object CAT. The tables
    // are held either in a list or in a vector; each table's TABLE-NAME is
    // compared with TAB using EQUAL.
    public final LispObject execute(LispObject cat, LispObject tab)
    {


    LispThread thread = LispThread.currentThread();
    Symbol requireType = REQUIRE_TYPE;
    LispObject catalogue = CATALOGUE;
    thread.execute(requireType, cat, catalogue);
    // Slot 0 of a catalogue holds its tables; the REQUIRE-TYPE call above runs first, so CAT's
    // type is checked before the slot is read.
    LispObject tables = cat.getSlotValue_0();
    // Both branches pass the same arguments: TAB as the item, the tables, T, EQUAL as the test,
    // NIL, start 0, end equal to the length of the tables, and TABLE-NAME as the key, so each
    // table's name is compared with TAB. NIL is a list, so an empty catalogue takes the list
    // branch.
    return tables.listp() ? thread.execute(LIST_FIND_STAR, tab,
                                           tables, Lisp.T,
                                           EQUAL_FN,
                                           Lisp.NIL,
                                           ZERO,
                                           thread.execute(LENGTH, tables),
                                           TABLE_NAME.getSymbolFunctionOrDie())
    : thread.execute(VECTOR_FIND_STAR, tab,
                     tables, Lisp.T,
                     EQUAL_FN,
                     Lisp.NIL,
                     ZERO,
                     thread.execute(LENGTH, tables),
                     TABLE_NAME.getSymbolFunctionOrDie());
    }


    public CatTable()
    {
        super(Lisp.internInPackage("CAT-TABLE", "FCDB"), Lisp.readObjectFromString("(CAT TAB)"));
        EQUAL_FN = Symbol.EQUAL.getSymbolFunctionOrDie().resolve();
    }
}
