/*
 * Registers EXPANDER as the source transform for (SETF CLOSURE-INFO-MATCHFN) on each execute call,
 * the writer counterpart of the reader transform set up in macs_tmpXKR57X1B_164.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_166 extends CompiledPrimitive {
  static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final LispObject SETF_NAME = Lisp.readObjectFromString("(SETF CLOSURE-INFO-MATCHFN)");
  static final LispObject EXPANDER = new macs_tmpXKR57X1B_167();

  public final LispObject execute() {
    LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM, SETF_NAME, EXPANDER);
  }

  public macs_tmpXKR57X1B_166() {
    super(Lisp.NIL, Lisp.NIL);
  }

}
