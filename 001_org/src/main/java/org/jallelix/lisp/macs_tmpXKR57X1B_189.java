/*
 * Registers the expander in READER, a macs_tmpXKR57X1B_190 instance, as the source transform for
 * MATCHER-STRING-MATCHFN. execute() passes both to SYSTEM::SET-SOURCE-TRANSFORM, and the expander
 * object is created once when the class loads.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_189
  extends CompiledPrimitive
{
  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    return thread.execute(macs_tmpXKR57X1B_189.SET_SOURCE_TRANSFORM,
                          macs_tmpXKR57X1B_189.MATCHER_STRING_MATCHFN,
                          macs_tmpXKR57X1B_189.READER);
  }

  public macs_tmpXKR57X1B_189() {
    super(Lisp.NIL, Lisp.NIL);
  }

  static final Symbol SET_SOURCE_TRANSFORM =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final LispObject READER = new macs_tmpXKR57X1B_190();

  static final Symbol MATCHER_STRING_MATCHFN =
    Lisp.internInPackage("MATCHER-STRING-MATCHFN", "LISPBUILDER-REGEX");
}
