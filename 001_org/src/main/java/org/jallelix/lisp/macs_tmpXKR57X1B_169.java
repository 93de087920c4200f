/*
 * Registers EXPANDER as the source transform for CLOSURE-INFO-INITFN each time execute runs.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_169 extends CompiledPrimitive {
  static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final Symbol CLOSURE_INFO_INITFN = Lisp.internInPackage("CLOSURE-INFO-INITFN", "LISPBUILDER-REGEX");
  /**
   * Built when the class loads, before any execute call, so the transform always refers to this
   * one instance.
   */
  static final LispObject EXPANDER = new macs_tmpXKR57X1B_170();

  public final LispObject execute() {
    LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM, CLOSURE_INFO_INITFN, EXPANDER);
  }

  public macs_tmpXKR57X1B_169() {
    super(Lisp.NIL, Lisp.NIL);
  }

}
