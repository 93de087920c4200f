/*
 * Collects the name of every table in a catalogue into a fresh list, in order. After checking that
 * CAT is a CATALOGUE, it walks the list in the catalogue's first slot with car and cdr. It
 * type-checks each element as a TABLE and copies that table's first slot.
 */
package org.jallelix.lisp;

public final class CatTableNames extends CompiledPrimitive
{
    static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol CATALOGUE = Lisp.internInPackage("CATALOGUE", "FCDB");
    static final Symbol TABLE = Lisp.internInPackage("TABLE", "FCDB");


    // ### cat-table-names
    // cat-table-names (cat)
    // Returns the names of the tables in the catalogue object CAT.
    // See cat-table
    public final LispObject execute(LispObject cat)
    {


    LispThread thread = LispThread.currentThread();
    Symbol requireType = REQUIRE_TYPE;
    LispObject catalogue = CATALOGUE;
    thread.execute(requireType, cat, catalogue);
    LispObject tables = cat.getSlotValue_0();
    // A dummy head cons lets each new cell be linked onto the tail without a special case for the
    // first; the result is its cdr, so an empty table list gives NIL.
    LispObject map = new Cons(Lisp.NIL);
    LispObject next = map;
    while (tables != Lisp.NIL)
    {
        LispObject table;
        LispObject result = next;
        table = tables.car();
        thread.execute(requireType, table, TABLE);
        result.setCdr(next = new Cons(table.getSlotValue_0()));
        tables = tables.cdr();
        // The interrupt flag is checked once per element, so a long walk can be interrupted.
        if (Lisp.interrupted)
        Lisp.handleInterrupt();
    }
    // Clears the thread's multiple values so that only the single list is returned.
    thread._values = null;
    return map.cdr();
    }


    public CatTableNames()
    {
        super(Lisp.internInPackage("CAT-TABLE-NAMES", "FCDB"), Lisp.readObjectFromString("(CAT)"));
    }
}
