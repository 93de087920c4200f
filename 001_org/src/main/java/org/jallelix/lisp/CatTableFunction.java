/*
 * Implements FCDB CAT-TABLE, which takes a catalogue and a table name. After a CATALOGUE type
 * check it reads the catalogue's first slot and passes that sequence, the name, the EQUAL function
 * and TABLE-NAME's function to SYSTEM's LIST-FIND* or VECTOR-FIND*, returning whatever that search
 * returns. FIELD-NAMES calls this through the CAT-TABLE symbol.
 */
package org.jallelix.lisp;

public final class CatTableFunction extends CompiledPrimitive {
  static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");

  static final Symbol CATALOGUE = Lisp.internInPackage("CATALOGUE", "FCDB");

  static final Symbol LIST_FIND = Lisp.internInPackage("LIST-FIND*", "SYSTEM");

  static final LispInteger ZERO = Fixnum.constants[0];

  static final Symbol LENGTH = Symbol.LENGTH;

  static final Symbol TABLE_NAME = Lisp.internInPackage("TABLE-NAME", "FCDB");

  static final Symbol VECTOR_FIND = Lisp.internInPackage("VECTOR-FIND*", "SYSTEM");

  /**
   * Static but set only by the constructor, so it stays null until an instance is built, and each
   * later construction assigns it again.
   */
  static LispObject EQUAL_FUNCTION;

  public LispObject execute(LispObject catalogue, LispObject table) {
    LispThread thread = LispThread.currentThread();
    // The type check comes first so that the slot read below is made on a CATALOGUE instance.
    thread.execute(REQUIRE_TYPE, catalogue, CATALOGUE);
    // Look up the table by name in the catalogue's tables, list or vector.
    LispObject tables = catalogue.getSlotValue_0();
    // An empty list is NIL, which satisfies listp, so a catalogue with no tables takes the list
    // branch.
    if (tables.listp())
      return thread.execute(LIST_FIND, table, tables, Lisp.T, EQUAL_FUNCTION, Lisp.NIL, ZERO, thread.execute(LENGTH, tables), TABLE_NAME.getSymbolFunctionOrDie()); 
    return thread.execute(VECTOR_FIND, table, tables, Lisp.T, EQUAL_FUNCTION, Lisp.NIL, ZERO, thread.execute(LENGTH, tables), TABLE_NAME.getSymbolFunctionOrDie());
  }
  
  public CatTableFunction() {
    super(Lisp.internInPackage("CAT-TABLE", "FCDB"), Lisp.readObjectFromString("(CAT TAB)"));
    // EQUAL's function is looked up once here rather than on each call to execute.
    EQUAL_FUNCTION = Symbol.EQUAL.getSymbolFunctionOrDie().resolve();
  }
}
