/*
 * Registers the jvm_738 transform as the source transform of JVM::LOCALLY-ENVIRONMENT-REGISTER
 * through SYSTEM::SET-SOURCE-TRANSFORM and returns the result of that call.
 */
package org.jallelix.lisp;

public final class jvm_737
  extends CompiledPrimitive
{
  static final Symbol SET_SOURCE_TRANSFORM =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final Symbol LOCALLY_ENVIRONMENT_REGISTER =
    Lisp.internInPackage("LOCALLY-ENVIRONMENT-REGISTER", "JVM");

  /**
   * Built once when the class loads and shared by every registration call.
   */
  static final LispObject READER_TRANSFORM =
    new jvm_738();

  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    return thread.execute
      (SET_SOURCE_TRANSFORM, LOCALLY_ENVIRONMENT_REGISTER, READER_TRANSFORM);
  }

  public jvm_737()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
