/*
 * Registers a source transform for RE-SCANNER-STR through SYSTEM::SET-SOURCE-TRANSFORM. The
 * transform instance is created once when the class loads.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_127 extends CompiledPrimitive {
  static final Symbol RE_SCANNER_STR_SYM = Lisp.internInPackage("RE-SCANNER-STR", "LISPBUILDER-REGEX");
  static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final LispObject SOURCE_TRANSFORM = new macs_tmpXKR57X1B_128();
  
  public macs_tmpXKR57X1B_127() {
    super(Lisp.NIL, Lisp.NIL);
  }
  public LispObject execute() {
    LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM, RE_SCANNER_STR_SYM, SOURCE_TRANSFORM);
  }
}
