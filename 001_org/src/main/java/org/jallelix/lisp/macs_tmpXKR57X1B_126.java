/*
 * Installs the RE-SCANNER-STR accessor. SYSTEM::MAKE-STRUCTURE-READER builds a reader for slot 0
 * of RE-SCANNER, and the reader is then stored as the symbol's function.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_126 extends CompiledPrimitive {
  static final Symbol RE_SCANNER_STR_SYM = Lisp.internInPackage("RE-SCANNER-STR", "LISPBUILDER-REGEX");
  static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
  static final LispInteger ZERO = Fixnum.constants[0];
  static final Symbol RE_SCANNER = Lisp.internInPackage("RE-SCANNER", "LISPBUILDER-REGEX");
  static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  
  public macs_tmpXKR57X1B_126() {
    super(Lisp.NIL, Lisp.NIL);
  }
  public LispObject execute() {
    LispThread thread = LispThread.currentThread();
    LispObject reader = thread.execute(MAKE_STRUCTURE_READER, ZERO, RE_SCANNER);
    // Resets the thread's multiple-value record left by the reader maker before the function is
    // set.
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION, RE_SCANNER_STR_SYM, reader);
  }
}
