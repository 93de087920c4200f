/*
 * When executed, registers one jvm_664 instance, created at class initialization, with
 * SYSTEM::SET-SOURCE-TRANSFORM as the transform for the name (SETF M-V-B-CHILDREN), and returns
 * that call's result.
 */
package org.jallelix.lisp;

public final class jvm_663 extends CompiledPrimitive
{
  static final Symbol SYM134614 =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final LispObject OBJ134615 =
    Lisp.readObjectFromString("(SETF M-V-B-CHILDREN)");
  static final LispObject SETTER_TRANSFORM = new jvm_664();

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();

    return thread.execute(SYM134614, OBJ134615, SETTER_TRANSFORM);
  }
  public jvm_663()
  {
    super(Lisp.NIL,
          Lisp.NIL);
  }
}
