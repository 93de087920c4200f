/*
 * Installs the GRAMMAR-PRECEDENCE accessor. execute asks SYSTEM::MAKE-STRUCTURE-READER for a
 * reader of slot 2 of the GRAMMAR structure and clears the values that call left. It then stores
 * the reader as the function of GRAMMAR-PRECEDENCE through SYSTEM::%SET-SYMBOL-FUNCTION.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ============================================================================
// grammar-precedence-reader
// ============================================================================
public final class yacc_tmp4JWY8VE5_49 extends CompiledPrimitive
{

  static final Symbol SET_SYMBOL_FUNCTION =
    internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  static final Symbol GRAMMAR_PRECEDENCE =
    internInPackage("GRAMMAR-PRECEDENCE", "YACC");
  static final Symbol MAKE_STRUCTURE_READER =
    internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
  /**
   * Slot index 2, the same index the GRAMMAR-PRECEDENCE source transform and its SETF counterpart
   * use.
   */
  static final LispInteger FIXNUM_2 = Fixnum.constants[2];
  static final Symbol GRAMMAR =
    internInPackage("GRAMMAR", "YACC");

  @Override
  public final LispObject execute()
  {
    final LispThread currentThread = LispThread.currentThread();
    final LispObject reader =
      currentThread.execute(MAKE_STRUCTURE_READER, FIXNUM_2, GRAMMAR);
    currentThread.clearValues();
    return currentThread.execute(SET_SYMBOL_FUNCTION,
      GRAMMAR_PRECEDENCE,
      reader);
  }

  public yacc_tmp4JWY8VE5_49()
  {
    super(NIL, NIL);
  }
}
