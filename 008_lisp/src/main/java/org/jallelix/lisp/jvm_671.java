/*
 * When executed, registers one jvm_672 instance, created at class initialization, as the
 * SYSTEM::SET-SOURCE-TRANSFORM entry for JVM::M-V-B-ENVIRONMENT-REGISTER, so one-argument calls to
 * it are rewritten into a direct slot read.
 */
package org.jallelix.lisp;

public final class jvm_671 extends CompiledPrimitive
{
  static final Symbol SYM134570 =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final Symbol SYM134571 =
    Lisp.internInPackage("M-V-B-ENVIRONMENT-REGISTER", "JVM");
  static final LispObject ENVIRONMENT_REGISTER_READER_TRANSFORM =
    new jvm_672();

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();

    return thread.execute(SYM134570, SYM134571,
                       ENVIRONMENT_REGISTER_READER_TRANSFORM);
  }
  public jvm_671()
  {
    super(Lisp.NIL,
          Lisp.NIL);
  }
}
