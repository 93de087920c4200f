/*
 * When executed, registers one jvm_667 instance, created at class initialization, as the
 * SYSTEM::SET-SOURCE-TRANSFORM entry for the symbol JVM::M-V-B-COMPILAND, and returns that call's
 * result.
 */
package org.jallelix.lisp;

public final class jvm_666 extends CompiledPrimitive
{
  static final Symbol SYM134570 =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final Symbol SYM134571 =
    Lisp.internInPackage("M-V-B-COMPILAND", "JVM");
  static final LispObject COMPILAND_READER_TRANSFORM =
    new jvm_667();

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();

    return thread.execute(SYM134570, SYM134571, COMPILAND_READER_TRANSFORM);
  }
  public jvm_666()
  {
    super(Lisp.NIL,
          Lisp.NIL);
  }
}
