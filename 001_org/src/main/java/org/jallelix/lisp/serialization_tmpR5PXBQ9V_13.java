/*
 * EXPORT-COLS checks that TAB is an FCDB TABLE, walks the list in its slot 1 and applies the _14
 * function to each element. It returns a new list of the results in the same order. Each result is
 * a string of the field's two slot values joined by a space, so two fields give two strings and an
 * empty column list gives NIL.
 */
package org.jallelix.lisp;

public final class serialization_tmpR5PXBQ9V_13 extends CompiledPrimitive {

    static final Symbol REQUIRE_TYPE_SYMBOL = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol TABLE_KEY_COLS_SYMBOL = Lisp.internInPackage("TABLE-KEY-COLS", "FCDB");
    static final Symbol TABLE_SYMBOL = Lisp.internInPackage("TABLE", "FCDB");
    static final LispObject EXPORT_COL_FUNCTION;

    public serialization_tmpR5PXBQ9V_13() {
        super(Lisp.internInPackage("EXPORT-COLS", "FCDB"), Lisp.readObjectFromString("(TAB)"));
    }

    @Override
    public final LispObject execute(final LispObject table) {
        LispThread currentThread = LispThread.currentThread();
        currentThread.execute(TABLE_KEY_COLS_SYMBOL, table);
        currentThread._values = null;
        // Checks TABLE against type TABLE before its slot is read directly on the next line.
        currentThread.execute(REQUIRE_TYPE_SYMBOL, table, TABLE_SYMBOL);
        LispObject columns = table.getSlotValue_1();
        // collect the exported column definitions behind a dummy head cell
        LispObject head = new Cons(Lisp.NIL);
        LispObject tail = head;
        // Appending at the tail keeps the results in column order in a single pass. The interrupt
        // check at the end of each pass lets a pending interrupt be handled during a long column
        // list.
        while (true) {
            if (columns == Lisp.NIL) {
                currentThread._values = null;
                return head.cdr();
            }
            LispObject cell = new Cons(currentThread.execute(EXPORT_COL_FUNCTION, columns.car()));
            currentThread._values = null;
            tail.setCdr(cell);
            tail = cell;
            columns = columns.cdr();
            if (Lisp.interrupted) {
                Lisp.handleInterrupt();
            }
        }
    }

    static {
        EXPORT_COL_FUNCTION = new serialization_tmpR5PXBQ9V_14();
    }

}
