/*
 * Registers the jvm_53 transform for JVM::ABCL-CLASS-FILE-CLASS-NAME by calling
 * SYSTEM::SET-SOURCE-TRANSFORM when the no-argument execute() runs, and returns that call's
 * result.
 */
package org.jallelix.lisp;

public final class jvm_52 extends CompiledPrimitive
{
  static final Symbol SET_SOURCE_TRANSFORM =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final Symbol ABCL_CLASS_FILE_CLASS_NAME =
    Lisp.internInPackage("ABCL-CLASS-FILE-CLASS-NAME", "JVM");
  static final LispObject TRANSFORM =
    new jvm_53();

  @Override
  public LispObject execute()
  {
    return LispThread.currentThread().
      execute(SET_SOURCE_TRANSFORM, ABCL_CLASS_FILE_CLASS_NAME, TRANSFORM);
  }

  public jvm_52()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
