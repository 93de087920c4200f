/*
 * Registers the expander in WRITER, a macs_tmpXKR57X1B_192 instance, as the source transform for
 * the list-form function name (SETF MATCHER-STRING-MATCHFN). execute() makes the registration by
 * calling SYSTEM::SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_191
  extends CompiledPrimitive
{
  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    return thread.execute(macs_tmpXKR57X1B_191.SET_SOURCE_TRANSFORM,
                          macs_tmpXKR57X1B_191.SETF_MATCHER_STRING_MATCHFN,
                          macs_tmpXKR57X1B_191.WRITER);
  }

  public macs_tmpXKR57X1B_191() {
    super(Lisp.NIL, Lisp.NIL);
  }

  static final Symbol SET_SOURCE_TRANSFORM =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final LispObject SETF_MATCHER_STRING_MATCHFN =
    Lisp.readObjectFromString("(SETF MATCHER-STRING-MATCHFN)");

  static final LispObject WRITER = new macs_tmpXKR57X1B_192();
}
