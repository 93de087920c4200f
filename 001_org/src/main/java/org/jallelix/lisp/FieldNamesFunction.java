/*
 * Implements FCDB FIELD-NAMES for a catalogue and a table name. It gets the table through
 * CAT-TABLE, checks that it is a TABLE, walks the list in the table's second slot, checks that
 * each element is a FIELD, and builds a list of the elements' first slots in their original order.
 */
package org.jallelix.lisp;

public final class FieldNamesFunction extends CompiledPrimitive {
  static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");

  static final Symbol CAT_TABLE = Lisp.internInPackage("CAT-TABLE", "FCDB");

  static final Symbol TABLE = Lisp.internInPackage("TABLE", "FCDB");

  static final Symbol FIELD = Lisp.internInPackage("FIELD", "FCDB");

  public LispObject execute(LispObject catalogue, LispObject tableName) {
    LispThread thread = LispThread.currentThread();
    // Goes through the CAT-TABLE symbol, the name that CatTableFunction's constructor registers.
    LispObject table = thread.execute(CAT_TABLE, catalogue, tableName);
    thread._values = null;
    thread.execute(REQUIRE_TYPE, table, TABLE);
    // Collect the first slot of every field of the table into a fresh list.
    LispObject tail = table.getSlotValue_1();
    // A dummy head cell means each append has a cell to attach to, including the first one.
    LispObject result = new Cons(Lisp.NIL);
    LispObject splice = result;
    while (true) {
      if (tail == Lisp.NIL) {
          thread._values = null;
          // The dummy head is dropped here. A table with no fields returns NIL.
          return result.cdr();
        } 
      Cons cons = (Cons)splice;
      LispObject field = tail.car();
      thread.execute(REQUIRE_TYPE, field, FIELD);
      // Links a new one-element cell after the current tail and makes it the new tail, so
      // appending never rescans the list.
      cons.setCdr(splice = new Cons(field.getSlotValue_0()));
      tail = tail.cdr();
      // Polled on every element so that a long field list can still be interrupted.
      if (Lisp.interrupted)
        Lisp.handleInterrupt(); 
    } 
  }
  
  public FieldNamesFunction() {
    super(Lisp.internInPackage("FIELD-NAMES", "FCDB"), Lisp.readObjectFromString("(CAT TAB)"));
  }
}
