/*
 * Registers jvm_740 as the source transform for the setf name (SETF LOCALLY-ENVIRONMENT-REGISTER),
 * so writes through that accessor are rewritten instead of called. The list name is read once when
 * the class loads.
 */
package org.jallelix.lisp;

public final class jvm_739
  extends CompiledPrimitive
{
  static final Symbol SET_SOURCE_TRANSFORM =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final LispObject SETF_LOCALLY_ENVIRONMENT_REGISTER =
    Lisp.readObjectFromString("(SETF LOCALLY-ENVIRONMENT-REGISTER)");

  static final LispObject WRITER_TRANSFORM =
    new jvm_740();

  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    return thread.execute
      (SET_SOURCE_TRANSFORM, SETF_LOCALLY_ENVIRONMENT_REGISTER,
       WRITER_TRANSFORM);
  }

  public jvm_739()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
