/*
 * Registers EXPANDER as the source transform for the setter name (SETF RE-SCANNER-UNGOT-VALUE)
 * each time execute runs, pairing with the reader transform set up by macs_tmpXKR57X1B_157.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_159 extends CompiledPrimitive {
  static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final LispObject SETF_NAME = Lisp.readObjectFromString("(SETF RE-SCANNER-UNGOT-VALUE)");
  static final LispObject EXPANDER = new macs_tmpXKR57X1B_160();

  public final LispObject execute() {
    LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM, SETF_NAME, EXPANDER);
  }

  public macs_tmpXKR57X1B_159() {
    super(Lisp.NIL, Lisp.NIL);
  }

}
