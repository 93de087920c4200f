/*
 * Registers a single jvm_748 instance, made when this class loads, as the source transform of
 * JVM::LOCALLY-FREE-SPECIALS and returns the result of SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

public final class jvm_747
  extends CompiledPrimitive
{
  static final Symbol SET_SOURCE_TRANSFORM =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final Symbol LOCALLY_FREE_SPECIALS =
    Lisp.internInPackage("LOCALLY-FREE-SPECIALS", "JVM");

  static final LispObject READER_TRANSFORM = new jvm_748();

  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    return thread.execute
      (SET_SOURCE_TRANSFORM, LOCALLY_FREE_SPECIALS, READER_TRANSFORM);
  }

  public jvm_747()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
