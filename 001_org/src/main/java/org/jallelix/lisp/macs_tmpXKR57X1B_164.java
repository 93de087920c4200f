package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_164 extends CompiledPrimitive {
  static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final Symbol CLOSURE_INFO_MATCHFN = Lisp.internInPackage("CLOSURE-INFO-MATCHFN", "LISPBUILDER-REGEX");
  /**
   * Created once at class load, so repeated execute calls register the same expander instance for
   * CLOSURE-INFO-MATCHFN.
   */
  static final LispObject EXPANDER = new macs_tmpXKR57X1B_165();

  public final LispObject execute() {
    LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM, CLOSURE_INFO_MATCHFN, EXPANDER);
  }

  public macs_tmpXKR57X1B_164() {
    super(Lisp.NIL, Lisp.NIL);
  }

}
