/*
 * Defines MATCHER-STRING-MATCHFN as an ordinary function. execute() asks
 * SYSTEM::MAKE-STRUCTURE-READER for a reader of slot index 1 of MATCHER structures, installs it
 * with SYSTEM::%SET-SYMBOL-FUNCTION, and returns that call's result.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_188
  extends CompiledPrimitive
{
  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    final LispObject reader = thread.execute(macs_tmpXKR57X1B_188.MAKE_STRUCTURE_READER,
                                             macs_tmpXKR57X1B_188.ONE,
                                             macs_tmpXKR57X1B_188.MATCHER);
    // Clears the multiple values left by building the reader before the next call is made.
    thread._values = null;
    return thread.execute(macs_tmpXKR57X1B_188.SET_SYMBOL_FUNCTION,
                          macs_tmpXKR57X1B_188.MATCHER_STRING_MATCHFN,
                          reader);
  }

  public macs_tmpXKR57X1B_188() {
    super(Lisp.NIL, Lisp.NIL);
  }

  static final Symbol SET_SYMBOL_FUNCTION =
    Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  static final Symbol MATCHER_STRING_MATCHFN =
    Lisp.internInPackage("MATCHER-STRING-MATCHFN", "LISPBUILDER-REGEX");

  static final Symbol MAKE_STRUCTURE_READER =
    Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

  /**
   * Index 1 is the same slot the macs_tmpXKR57X1B_190 expander reads, so the expanded and called
   * forms read the same slot.
   */
  static final LispInteger ONE = Fixnum.constants[1];

  static final Symbol MATCHER =
    Lisp.internInPackage("MATCHER", "LISPBUILDER-REGEX");
}
