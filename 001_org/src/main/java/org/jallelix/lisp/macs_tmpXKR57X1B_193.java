/*
 * Defines MATCHER-NUMREGS as an ordinary function. execute() obtains from
 * SYSTEM::MAKE-STRUCTURE-READER a reader of slot index 2 of MATCHER structures, installs it with
 * SYSTEM::%SET-SYMBOL-FUNCTION, and returns that call's result.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_193
  extends CompiledPrimitive
{
  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    final LispObject reader = thread.execute(macs_tmpXKR57X1B_193.MAKE_STRUCTURE_READER,
                                             macs_tmpXKR57X1B_193.TWO,
                                             macs_tmpXKR57X1B_193.MATCHER);
    // Drops any multiple values left from building the reader before installing it.
    thread._values = null;
    return thread.execute(macs_tmpXKR57X1B_193.SET_SYMBOL_FUNCTION,
                          macs_tmpXKR57X1B_193.MATCHER_NUMREGS,
                          reader);
  }

  public macs_tmpXKR57X1B_193() {
    super(Lisp.NIL, Lisp.NIL);
  }

  static final Symbol SET_SYMBOL_FUNCTION =
    Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  static final Symbol MATCHER_NUMREGS =
    Lisp.internInPackage("MATCHER-NUMREGS", "LISPBUILDER-REGEX");

  static final Symbol MAKE_STRUCTURE_READER =
    Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

  /**
   * Slot 2 is the index the macs_tmpXKR57X1B_195 expander uses. It comes after slots 0 and 1,
   * which are read for MATCHER-SIMPLE-STRING-MATCHFN and MATCHER-STRING-MATCHFN.
   */
  static final LispInteger TWO = Fixnum.constants[2];

  static final Symbol MATCHER =
    Lisp.internInPackage("MATCHER", "LISPBUILDER-REGEX");
}
