/*
 * Registers the expander in READER, a macs_tmpXKR57X1B_195 instance created once at class load, as
 * the source transform for MATCHER-NUMREGS. execute() makes the registration through
 * SYSTEM::SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_194
  extends CompiledPrimitive
{
  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    return thread.execute(macs_tmpXKR57X1B_194.SET_SOURCE_TRANSFORM,
                          macs_tmpXKR57X1B_194.MATCHER_NUMREGS,
                          macs_tmpXKR57X1B_194.READER);
  }

  public macs_tmpXKR57X1B_194() {
    super(Lisp.NIL, Lisp.NIL);
  }

  static final Symbol SET_SOURCE_TRANSFORM =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final LispObject READER = new macs_tmpXKR57X1B_195();

  static final Symbol MATCHER_NUMREGS =
    Lisp.internInPackage("MATCHER-NUMREGS", "LISPBUILDER-REGEX");
}
