/*
 * Registers one jvm_677 instance, created when this class initialises, as the source transform for
 * M-V-B-VARS. Calls to that name then expand into inline slot reads.
 */
package org.jallelix.lisp;

public final class jvm_676 extends CompiledPrimitive {
  static final Symbol SET_SOURCE_TRANSFORM = Lisp
    .internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final Symbol M_V_B_VARS = Lisp.internInPackage("M-V-B-VARS", "JVM");

  static final LispObject READER_TRANSFORM = new jvm_677();

  @Override
  public final LispObject execute() {
    return LispThread.currentThread()
      .execute(SET_SOURCE_TRANSFORM, M_V_B_VARS, READER_TRANSFORM);
  }

  public jvm_676() {
    super(Lisp.NIL, Lisp.NIL);
  }
}
