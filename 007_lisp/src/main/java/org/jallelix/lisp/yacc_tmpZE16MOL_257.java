/*
 * Binds SHIFT-ACTION-STATE to a reader for slot 0 of SHIFT-ACTION structures.
 * MAKE-STRUCTURE-READER builds the reader, and %SET-SYMBOL-FUNCTION installs it and supplies the
 * return value.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class yacc_tmpZE16MOL_257 extends CompiledPrimitive
{
  // ### %set-symbol-function
  static final Symbol SET_SYMBOL_FUNCTION =
    internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  // shift-action-state accessor
  static final Symbol SHIFT_ACTION_STATE =
    internInPackage("SHIFT-ACTION-STATE", "YACC");
  // ### make-structure-reader
  static final Symbol MAKE_STRUCTURE_READER =
    internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
  // Slot index.
  static final LispInteger READER_INDEX =
    Fixnum.constants[0];
  // Structure name.
  static final Symbol SHIFT_ACTION =
    internInPackage("SHIFT-ACTION", "YACC");

  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    // The reader reads slot 0, and the lambda list of MAKE-SHIFT-ACTION names a single parameter,
    // STATE.
    LispObject reader = thread.execute(MAKE_STRUCTURE_READER,
				       READER_INDEX,
				       SHIFT_ACTION);
    // Resets _values so values from the reader call are not returned with the final result.
    thread._values = null;
    return
      thread.execute(SET_SYMBOL_FUNCTION, SHIFT_ACTION_STATE, reader);
  }

  public yacc_tmpZE16MOL_257()
  {
    super(NIL, NIL);
  }
}
