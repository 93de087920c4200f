/*
 * Registers one jvm_684 instance, made when this class initialises, as the source transform for
 * the setter name (SETF M-V-B-FREE-SPECIALS). Setf calls on that slot then expand into inline
 * stores.
 */
package org.jallelix.lisp;

public final class jvm_683 extends CompiledPrimitive {
  static final Symbol SET_SOURCE_TRANSFORM = Lisp
    .internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final LispObject SETF_NAME = Lisp
    .readObjectFromString("(SETF M-V-B-FREE-SPECIALS)");

  static final LispObject SETTER_TRANSFORM = new jvm_684();

  @Override
  public final LispObject execute() {
    return LispThread.currentThread()
      .execute(SET_SOURCE_TRANSFORM, SETF_NAME, SETTER_TRANSFORM);
  }

  public jvm_683() {
    super(Lisp.NIL, Lisp.NIL);
  }
}
