/*
 * Registers the setter expander in WRITER, a macs_tmpXKR57X1B_187 instance, as the source
 * transform for the function name (SETF MATCHER-SIMPLE-STRING-MATCHFN). That name is read as a
 * list once at class load, and execute() hands both to SYSTEM::SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_186
  extends CompiledPrimitive
{
  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    return thread.execute(macs_tmpXKR57X1B_186.SET_SOURCE_TRANSFORM,
                          macs_tmpXKR57X1B_186.SETF_MATCHER_SIMPLE_STRING_MATCHFN,
                          macs_tmpXKR57X1B_186.WRITER);
  }

  public macs_tmpXKR57X1B_186() {
    super(Lisp.NIL, Lisp.NIL);
  }

  static final Symbol SET_SOURCE_TRANSFORM =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final LispObject SETF_MATCHER_SIMPLE_STRING_MATCHFN =
    Lisp.readObjectFromString("(SETF MATCHER-SIMPLE-STRING-MATCHFN)");

  static final LispObject WRITER = new macs_tmpXKR57X1B_187();
}
