/*
 * Defines the global function M-V-B-FREE-SPECIALS as a structure reader built by
 * MAKE-STRUCTURE-READER from SLOT_INDEX and the type M-V-B-NODE. The inline transforms in jvm_682
 * and jvm_684 use the same slot constant.
 */
package org.jallelix.lisp;

public final class jvm_680 extends CompiledPrimitive {
  static final Symbol SET_SYMBOL_FUNCTION = Lisp
    .internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  static final Symbol M_V_B_FREE_SPECIALS = Lisp
    .internInPackage("M-V-B-FREE-SPECIALS", "JVM");

  static final Symbol MAKE_STRUCTURE_READER = Lisp
    .internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

  static final LispInteger SLOT_INDEX = Fixnum.constants[5];

  static final Symbol M_V_B_NODE = Lisp.internInPackage("M-V-B-NODE", "JVM");

  @Override
  public final LispObject execute() {
    LispThread _thread = LispThread.currentThread();
    LispObject reader = _thread.execute(MAKE_STRUCTURE_READER, SLOT_INDEX, M_V_B_NODE);
    // Resets the thread's values left by the reader-building call before installing the function.
    _thread._values = null;
    return _thread
      .execute(SET_SYMBOL_FUNCTION, M_V_B_FREE_SPECIALS, reader);
  }

  public jvm_680() {
    super(Lisp.NIL, Lisp.NIL);
  }
}
