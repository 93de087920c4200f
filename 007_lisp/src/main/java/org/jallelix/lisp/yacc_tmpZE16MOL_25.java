/*
 * Binds PRODUCTION-ACTION-FORM to a reader for slot 4 of PRODUCTION structures. execute asks
 * MAKE-STRUCTURE-READER for the reader, then installs it with %SET-SYMBOL-FUNCTION and returns
 * that call's result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class yacc_tmpZE16MOL_25 extends CompiledPrimitive
{
  // ### %set-symbol-function
  static final Symbol SET_SYMBOL_FUNCTION =
    internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  // production-action-form accessor
  static final Symbol PRODUCTION_ACTION_FORM =
    internInPackage("PRODUCTION-ACTION-FORM", "YACC");
  // ### make-structure-reader
  static final Symbol MAKE_STRUCTURE_READER =
    internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
  // Slot index.
  static final LispInteger READER_INDEX =
    Fixnum.constants[4];
  // Structure name.
  static final Symbol PRODUCTION =
    internInPackage("PRODUCTION", "YACC");

  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    LispObject reader = thread.execute(MAKE_STRUCTURE_READER,
				       READER_INDEX,
				       PRODUCTION);
    // Resets the thread's _values after the reader call, so only the values of the installing call
    // reach the caller.
    thread._values = null;
    return
      thread.execute(SET_SYMBOL_FUNCTION, PRODUCTION_ACTION_FORM, reader);
  }

  public yacc_tmpZE16MOL_25()
  {
    super(NIL, NIL);
  }
}
