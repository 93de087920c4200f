/*
 * Returns the field names of one table in a catalogue. It finds the table through CAT-TABLE and
 * type-checks the result as a TABLE. It then walks the field list in the table's second slot,
 * checks that each element is a FIELD, and collects that field's first slot, keeping the order.
 */
package org.jallelix.lisp;

public final class FieldNames extends CompiledPrimitive
{
    static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol CAT_TABLE = Lisp.internInPackage("CAT-TABLE", "FCDB");
    static final Symbol TABLE = Lisp.internInPackage("TABLE", "FCDB");
    static final Symbol FIELD = Lisp.internInPackage("FIELD", "FCDB");


    // ### field-names
    // field-names (cat tab)
    // Returns the names of the fields of the table named TAB in
    // the catalogue object CAT.
    public final LispObject execute(LispObject cat, LispObject tab)
    {



    LispThread thread = LispThread.currentThread();
    // Despite its name, tables holds the single table returned by CAT-TABLE; the REQUIRE-TYPE call
    // below checks it before its slot 1 is read.
    LispObject tables = thread.execute(CAT_TABLE, cat, tab);
    thread._values = null;
    Symbol requireType = REQUIRE_TYPE;
    thread.execute(requireType, tables, TABLE);
    LispObject fields = tables.getSlotValue_1();
    // Collects names with a dummy head cons, as in CAT-TABLE-NAMES; a table with no fields gives
    // NIL.
    LispObject map = new Cons(Lisp.NIL);
    LispObject next = map;
    while (fields != Lisp.NIL)
    {
        LispObject field;
        LispObject result = next;
        field = fields.car();
        thread.execute(requireType, field, FIELD);
        result.setCdr(next = new Cons(field.getSlotValue_0()));
        fields = fields.cdr();
        if (Lisp.interrupted)
        Lisp.handleInterrupt();
    }
    thread._values = null;
    return map.cdr();
    }


    public FieldNames()
    {
        super(Lisp.internInPackage("FIELD-NAMES", "FCDB"), Lisp.readObjectFromString("(CAT TAB)"));
    }
}
