/*
 * Binds REDUCE-ACTION-ACTION-FORM to a reader for slot 3 of REDUCE-ACTION structures. The reader
 * is built by MAKE-STRUCTURE-READER and installed with %SET-SYMBOL-FUNCTION.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class yacc_tmpZE16MOL_250 extends CompiledPrimitive
{
  // ### %set-symbol-function
  static final Symbol SET_SYMBOL_FUNCTION =
    internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  // reduce-action-action-form accessor
  static final Symbol REDUCE_ACTION_ACTION_FORM =
    internInPackage("REDUCE-ACTION-ACTION-FORM", "YACC");
  // ### make-structure-reader
  static final Symbol MAKE_STRUCTURE_READER =
    internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
  // Slot index.
  static final LispInteger READER_INDEX =
    Fixnum.constants[3];
  // Structure name.
  static final Symbol REDUCE_ACTION =
    internInPackage("REDUCE-ACTION", "YACC");

  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    // Index 3 is the same index the REDUCE-ACTION-ACTION-FORM transformers emit, so compiled calls
    // and the installed function read the same slot.
    LispObject reader = thread.execute(MAKE_STRUCTURE_READER,
				       READER_INDEX,
				       REDUCE_ACTION);
    // Resets _values so the values of the reader call do not leak into the result.
    thread._values = null;
    return
      thread.execute(SET_SYMBOL_FUNCTION, REDUCE_ACTION_ACTION_FORM, reader);
  }

  public yacc_tmpZE16MOL_250()
  {
    super(NIL, NIL);
  }
}
