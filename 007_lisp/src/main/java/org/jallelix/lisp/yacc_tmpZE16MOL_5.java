/*
 * Defines PRODUCTION-ID as a reader for slot 0 of a YACC::PRODUCTION structure. The accessor
 * returned by SYSTEM::MAKE-STRUCTURE-READER is passed with the symbol to
 * SYSTEM::%SET-SYMBOL-FUNCTION, and execute returns the result of that call. The reader must be
 * built before the install call because it is the function being installed.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class yacc_tmpZE16MOL_5 extends CompiledPrimitive
{
  static final Symbol SET_SYMBOL_FUNCTION =
    internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  static final Symbol PRODUCTION_ID =
    internInPackage("PRODUCTION-ID", "YACC");
  static final Symbol MAKE_STRUCTURE_READER =
    internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
  static final LispInteger ZERO = Fixnum.constants[0];
  static final Symbol YACC_PRODUCTION =
    internInPackage("PRODUCTION", "YACC");

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    LispObject form =
      thread.execute(MAKE_STRUCTURE_READER, ZERO, YACC_PRODUCTION);
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION, PRODUCTION_ID, form);
  }

  public yacc_tmpZE16MOL_5()
  {
    super(NIL, NIL);
  }
}
