/*
 * Installs the PRODUCTION-ID accessor. execute builds a reader for slot 0 of the PRODUCTION
 * structure with SYSTEM::MAKE-STRUCTURE-READER and clears the multiple values. It then binds that
 * reader as the function of PRODUCTION-ID with SYSTEM::%SET-SYMBOL-FUNCTION.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ============================================================================
// production-id-reader
// ============================================================================
public final class yacc_tmp4JWY8VE5_5 extends CompiledPrimitive
{

  static final Symbol SET_SYMBOL_FUNCTION =
    internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  static final Symbol PRODUCTION_ID =
    internInPackage("PRODUCTION-ID", "YACC");
  static final Symbol MAKE_STRUCTURE_READER =
    internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
  static final LispInteger FIXNUM_0 = Fixnum.constants[0];
  static final Symbol PRODUCTION =
    internInPackage("PRODUCTION", "YACC");

  @Override
  public final LispObject execute()
  {
    final LispThread currentThread = LispThread.currentThread();
    final LispObject reader =
      currentThread.execute(MAKE_STRUCTURE_READER, FIXNUM_0, PRODUCTION);
    // Resets the thread's multiple values after the reader call, so only the values of the final
    // call reach the caller.
    currentThread.clearValues();
    return currentThread.execute(SET_SYMBOL_FUNCTION, PRODUCTION_ID, reader);
  }

  public yacc_tmp4JWY8VE5_5()
  {
    super(NIL, NIL);
  }
}
