/*
 * Registers a single shared jvm_75 instance as the source transform for the setf name (SETF
 * ABCL-CLASS-FILE-FUNCTIONS) through SYSTEM::SET-SOURCE-TRANSFORM and returns the result of that
 * call.
 */
package org.jallelix.lisp;

public final class jvm_74
  extends CompiledPrimitive
{
  static final Symbol SET_SOURCE_TRANSFORM =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final LispObject SETF_ABCL_CLASS_FILE_FUNCTIONS =
    Lisp.readObjectFromString("(SETF ABCL-CLASS-FILE-FUNCTIONS)");

  static final LispObject WRITER_TRANSFORM = new jvm_75();

  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    return thread.execute
      (SET_SOURCE_TRANSFORM, SETF_ABCL_CLASS_FILE_FUNCTIONS, WRITER_TRANSFORM);
  }

  public jvm_74()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
