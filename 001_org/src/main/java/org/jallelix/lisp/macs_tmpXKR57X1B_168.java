/*
 * Installs the reader for CLOSURE-INFO-INITFN. execute builds a structure reader for slot 1 of
 * CLOSURE-INFO, the slot filled from :INITFN by macs_tmpXKR57X1B_161. It then clears leftover
 * multiple values and sets that reader as the symbol's function.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_168 extends CompiledPrimitive {
  static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  static final Symbol CLOSURE_INFO_INITFN = Lisp.internInPackage("CLOSURE-INFO-INITFN", "LISPBUILDER-REGEX");
  static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
  static final LispInteger SLOT_INDEX = Fixnum.constants[1];
  static final Symbol CLOSURE_INFO = Lisp.internInPackage("CLOSURE-INFO", "LISPBUILDER-REGEX");

  public final LispObject execute() {
    LispThread thread = LispThread.currentThread();
    LispObject reader = thread.execute(MAKE_STRUCTURE_READER, SLOT_INDEX, CLOSURE_INFO);
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION, CLOSURE_INFO_INITFN, reader);
  }

  public macs_tmpXKR57X1B_168() {
    super(Lisp.NIL, Lisp.NIL);
  }

}
