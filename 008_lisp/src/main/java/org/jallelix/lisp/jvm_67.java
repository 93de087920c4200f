/*
 * When executed, registers one jvm_68 instance, created when this class initializes, with
 * SYSTEM::SET-SOURCE-TRANSFORM as the transform for the symbol JVM::ABCL-CLASS-FILE-OBJECTS, and
 * returns the result of that call.
 */
package org.jallelix.lisp;

public final class jvm_67 extends CompiledPrimitive
{
  static final Symbol SYM134531 =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final Symbol SYM134532 =
    Lisp.internInPackage("ABCL-CLASS-FILE-OBJECTS", "JVM");
  static final LispObject CLASS_FILE_OBJECTS_TRANSFORM =
    new jvm_68();

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();

    return thread.execute(SYM134531, SYM134532,
                       CLASS_FILE_OBJECTS_TRANSFORM);
  }
  public jvm_67()
  {
    super(Lisp.NIL,
          Lisp.NIL);
  }
}
