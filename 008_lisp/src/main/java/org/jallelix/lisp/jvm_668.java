/*
 * When executed, passes SYSTEM::SET-SOURCE-TRANSFORM the name (SETF M-V-B-COMPILAND) and one
 * jvm_669 instance made at class initialization, which registers that instance as the setter's
 * transform.
 */
package org.jallelix.lisp;

public final class jvm_668 extends CompiledPrimitive
{
  static final Symbol SYM134597 =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final LispObject OBJ134598 =
    Lisp.readObjectFromString("(SETF M-V-B-COMPILAND)");
  static final LispObject COMPILAND_SETTER_TRANSFORM =
    new jvm_669();

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();

    return thread.execute(SYM134597, OBJ134598, COMPILAND_SETTER_TRANSFORM);
  }
  public jvm_668()
  {
    super(Lisp.NIL,
          Lisp.NIL);
  }
}
