/*
 * Registers a source transform keyed by the function name (SETF RE-SCANNER-STR), a two-element
 * list read at class load. The transform instance is created once for the class.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_129 extends CompiledPrimitive {
  static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final LispObject SETF_RE_SCANNER_STR = Lisp.readObjectFromString("(SETF RE-SCANNER-STR)");
  static final LispObject SOURCE_TRANSFORM = new macs_tmpXKR57X1B_130();
  
  public macs_tmpXKR57X1B_129() {
    super(Lisp.NIL, Lisp.NIL);
  }
  public LispObject execute() {
    LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM, SETF_RE_SCANNER_STR, SOURCE_TRANSFORM);
  }
}
