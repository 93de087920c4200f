/*
 * Registers a source transform for LISPBUILDER-REGEX::MATCHER-SIMPLE-STRING-MATCHFN. execute()
 * passes that symbol and the expander in READER, a macs_tmpXKR57X1B_185 instance, to
 * SYSTEM::SET-SOURCE-TRANSFORM and returns what that call returns.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_184
  extends CompiledPrimitive
{
  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    return thread.execute(macs_tmpXKR57X1B_184.SET_SOURCE_TRANSFORM,
                          macs_tmpXKR57X1B_184.MATCHER_SIMPLE_STRING_MATCHFN,
                          macs_tmpXKR57X1B_184.READER);
  }

  public macs_tmpXKR57X1B_184() {
    super(Lisp.NIL, Lisp.NIL);
  }

  static final Symbol SET_SOURCE_TRANSFORM =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  /**
   * Built once when the class loads, so every registration from this class hands over the same
   * expander object.
   */
  static final LispObject READER = new macs_tmpXKR57X1B_185();

  static final Symbol MATCHER_SIMPLE_STRING_MATCHFN =
    Lisp.internInPackage("MATCHER-SIMPLE-STRING-MATCHFN",
                         "LISPBUILDER-REGEX");
}
