/*
 * Registers one jvm_682 instance, created when this class initialises, as the source transform for
 * M-V-B-FREE-SPECIALS. Calls to that name then become inline slot reads.
 */
package org.jallelix.lisp;

public final class jvm_681 extends CompiledPrimitive {
  static final Symbol SET_SOURCE_TRANSFORM = Lisp
    .internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final Symbol M_V_B_FREE_SPECIALS = Lisp
    .internInPackage("M-V-B-FREE-SPECIALS", "JVM");

  static final LispObject READER_TRANSFORM = new jvm_682();

  @Override
  public final LispObject execute() {
    return LispThread.currentThread()
      .execute(SET_SOURCE_TRANSFORM, M_V_B_FREE_SPECIALS, READER_TRANSFORM);
  }

  public jvm_681() {
    super(Lisp.NIL, Lisp.NIL);
  }
}
