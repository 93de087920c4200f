/*
 * Defines the global function M-V-B-VARS as a structure reader that MAKE-STRUCTURE-READER builds
 * from SLOT_INDEX and the type M-V-B-NODE. The source transforms in jvm_677 and jvm_679 use the
 * same slot constant.
 */
package org.jallelix.lisp;

public final class jvm_675 extends CompiledPrimitive {
  static final Symbol SET_SYMBOL_FUNCTION = Lisp
    .internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  static final Symbol M_V_B_VARS = Lisp.internInPackage("M-V-B-VARS", "JVM");

  static final Symbol MAKE_STRUCTURE_READER = Lisp
    .internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

  static final LispInteger SLOT_INDEX = Fixnum.constants[4];

  static final Symbol M_V_B_NODE = Lisp.internInPackage("M-V-B-NODE", "JVM");

  @Override
  public final LispObject execute() {
    LispThread _thread = LispThread.currentThread();
    LispObject reader = _thread.execute(MAKE_STRUCTURE_READER, SLOT_INDEX, M_V_B_NODE);
    // Resets the thread's values left by the reader-building call before the next call.
    _thread._values = null;
    return _thread
      .execute(SET_SYMBOL_FUNCTION, M_V_B_VARS, reader);
  }

  public jvm_675() {
    super(Lisp.NIL, Lisp.NIL);
  }
}
