/*
 * Registers the REGISTER-END setf expander by calling SYSTEM::%DEFINE-SETF-MACRO with the symbol,
 * the defining function held in DEFSETF_LAMBDA and two NIL arguments.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_120 extends CompiledPrimitive {
  static final Symbol DEFINE_SETF_MACRO = Lisp.internInPackage("%DEFINE-SETF-MACRO", "SYSTEM");
  static final Symbol REGISTER_END = Lisp.internInPackage("REGISTER-END", "LISPBUILDER-REGEX");
  static final LispObject DEFSETF_LAMBDA = new macs_tmpXKR57X1B_121();
  
  public LispObject execute() {
    LispThread thread = LispThread.currentThread();
    return thread.execute(DEFINE_SETF_MACRO, REGISTER_END, DEFSETF_LAMBDA, Lisp.NIL, Lisp.NIL);
  }
  public macs_tmpXKR57X1B_120() {
    super(Lisp.NIL, Lisp.NIL);
  }
}
