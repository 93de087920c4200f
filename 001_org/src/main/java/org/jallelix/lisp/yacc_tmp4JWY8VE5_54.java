/*
 * Installs GRAMMAR-PRODUCTIONS as a reader of slot 3 of the GRAMMAR structure. execute gets the
 * reader from SYSTEM::MAKE-STRUCTURE-READER and clears the multiple values. It then binds the
 * reader to the symbol with SYSTEM::%SET-SYMBOL-FUNCTION and returns that call's result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ============================================================================
// grammar-productions-reader
// ============================================================================
public final class yacc_tmp4JWY8VE5_54 extends CompiledPrimitive
{

  static final Symbol SET_SYMBOL_FUNCTION =
    internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  static final Symbol GRAMMAR_PRODUCTIONS =
    internInPackage("GRAMMAR-PRODUCTIONS", "YACC");
  static final Symbol MAKE_STRUCTURE_READER =
    internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
  /**
   * Slot 3, matching the index used by the GRAMMAR-PRODUCTIONS source transform and its SETF form.
   */
  static final LispInteger FIXNUM_3 = Fixnum.constants[3];
  static final Symbol GRAMMAR =
    internInPackage("GRAMMAR", "YACC");

  @Override
  public final LispObject execute()
  {
    final LispThread currentThread = LispThread.currentThread();
    final LispObject reader =
      currentThread.execute(MAKE_STRUCTURE_READER, FIXNUM_3, GRAMMAR);
    currentThread.clearValues();
    return currentThread.execute(SET_SYMBOL_FUNCTION, GRAMMAR_PRODUCTIONS,
      reader);
  }

  public yacc_tmp4JWY8VE5_54()
  {
    super(NIL, NIL);
  }
}
