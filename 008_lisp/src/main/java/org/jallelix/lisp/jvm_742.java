/*
 * Registers one shared jvm_743 instance, created when this class loads, as the source transform of
 * JVM::LOCALLY-VARS and returns the result of SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

public final class jvm_742
  extends CompiledPrimitive
{
  static final Symbol SET_SOURCE_TRANSFORM =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final Symbol LOCALLY_VARS =
    Lisp.internInPackage("LOCALLY-VARS", "JVM");

  static final LispObject READER_TRANSFORM =
    new jvm_743();

  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    return thread.execute
      (SET_SOURCE_TRANSFORM, LOCALLY_VARS, READER_TRANSFORM);
  }

  public jvm_742()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
