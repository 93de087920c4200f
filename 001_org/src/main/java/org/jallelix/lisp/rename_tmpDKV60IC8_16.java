/*
 * Backs PHYS-TRANSFORM-CREATE-TABLE-UNIQUE-COLUMN-LIST. It hands the column-name list to
 * TRANSFORM-1 with the pattern (COLUMN-NAME 0) and an anonymous function that looks up a logical
 * column's recorded unique name.
 */
package org.jallelix.lisp;

public final class rename_tmpDKV60IC8_16 extends CompiledPrimitive {
  public final LispObject execute(LispObject columnNameList) {
    return LispThread.currentThread().execute(TRANSFORM_1_SYM, columnNameList, COLUMN_NAME_ARG, COLUMN_NAME_LOOKUP);
  }

  static final Symbol TRANSFORM_1_SYM = Lisp.internInPackage("TRANSFORM-1", "FCDB");
  static final LispObject COLUMN_NAME_ARG = Lisp.readObjectFromString("(COLUMN-NAME 0)");
  /**
   * Built once at class load, and its constructor also sets the EQUAL test it uses.
   */
  static final LispObject COLUMN_NAME_LOOKUP = new rename_tmpDKV60IC8_17();

  public rename_tmpDKV60IC8_16() {
    super(Lisp.internInPackage("PHYS-TRANSFORM-CREATE-TABLE-UNIQUE-COLUMN-LIST", "FCDB"), Lisp.readObjectFromString("(COLUMN-NAME-LIST)"));
  }
}
