/*
 * Builds a structure reader for slot index 2 of FIELD instances and installs it as the symbol
 * function of FCDB FIELD-QUOTED. FIELD-QUOTED is then callable as an ordinary function. It reads
 * the same slot that FieldQuotedReaderTransform accesses when it inlines calls.
 */
package org.jallelix.lisp;

public final class FieldQuotedFunctionInstaller extends CompiledPrimitive {
  static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  static final Symbol FIELD_QUOTED = Lisp.internInPackage("FIELD-QUOTED", "FCDB");

  static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

  static final LispInteger TWO = Fixnum.constants[2];

  static final Symbol FIELD = Lisp.internInPackage("FIELD", "FCDB");

  public LispObject execute() {
    LispThread thread = LispThread.currentThread();
    LispObject reader = thread.execute(MAKE_STRUCTURE_READER, TWO, FIELD);
    // Clears values left by the reader's construction before the installing call.
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION, FIELD_QUOTED, reader);
  }
  
  public FieldQuotedFunctionInstaller() {
    super(Lisp.NIL, Lisp.NIL);
  }
}
