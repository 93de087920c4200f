/*
 * Registers one shared jvm_745 instance as the source transform for (SETF LOCALLY-VARS), so a setf
 * of LOCALLY-VARS is rewritten into a slot store. Returns the result of SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

public final class jvm_744
  extends CompiledPrimitive
{
  static final Symbol SET_SOURCE_TRANSFORM =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final LispObject SETF_LOCALLY_VARS =
    Lisp.readObjectFromString("(SETF LOCALLY-VARS)");

  static final LispObject WRITER_TRANSFORM =
    new jvm_745();

  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    return thread.execute
      (SET_SOURCE_TRANSFORM, SETF_LOCALLY_VARS, WRITER_TRANSFORM);
  }

  public jvm_744()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
