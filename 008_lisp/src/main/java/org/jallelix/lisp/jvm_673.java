/*
 * When executed, hands SYSTEM::SET-SOURCE-TRANSFORM the name (SETF M-V-B-ENVIRONMENT-REGISTER) and
 * one jvm_674 instance built at class initialization, which registers it as that setter's
 * transform, and returns the call's result.
 */
package org.jallelix.lisp;

public final class jvm_673 extends CompiledPrimitive
{
  static final Symbol SYM134597 =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final LispObject OBJ134598 =
    Lisp.readObjectFromString("(SETF M-V-B-ENVIRONMENT-REGISTER)");
  static final LispObject SETTER_TRANSFORM =
    new jvm_674();

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();

    return thread.execute(SYM134597, OBJ134598, SETTER_TRANSFORM);
  }
  public jvm_673()
  {
    super(Lisp.NIL,
          Lisp.NIL);
  }
}
