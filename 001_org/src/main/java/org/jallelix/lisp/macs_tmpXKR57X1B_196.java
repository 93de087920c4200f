/*
 * Registers the object in WRITER, a macs_tmpXKR57X1B_197 instance created once at class load, as
 * the source transform for the function name (SETF MATCHER-NUMREGS). execute() makes the
 * registration by calling SYSTEM::SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_196
  extends CompiledPrimitive
{
  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    return thread.execute(macs_tmpXKR57X1B_196.SET_SOURCE_TRANSFORM,
                          macs_tmpXKR57X1B_196.SETF_MATCHER_NUMREGS,
                          macs_tmpXKR57X1B_196.WRITER);
  }

  public macs_tmpXKR57X1B_196() {
    super(Lisp.NIL, Lisp.NIL);
  }

  static final Symbol SET_SOURCE_TRANSFORM =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final LispObject SETF_MATCHER_NUMREGS =
    Lisp.readObjectFromString("(SETF MATCHER-NUMREGS)");

  static final LispObject WRITER = new macs_tmpXKR57X1B_197();
}
