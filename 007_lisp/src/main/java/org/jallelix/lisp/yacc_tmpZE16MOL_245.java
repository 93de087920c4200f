/*
 * Binds REDUCE-ACTION-ACTION to a reader for slot 2 of REDUCE-ACTION structures. execute first
 * asks MAKE-STRUCTURE-READER to build the reader, then stores it with %SET-SYMBOL-FUNCTION and
 * returns that call's result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class yacc_tmpZE16MOL_245 extends CompiledPrimitive
{
  // ### %set-symbol-function
  static final Symbol SET_SYMBOL_FUNCTION =
    internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  // reduce-action-action accessor
  static final Symbol REDUCE_ACTION_ACTION =
    internInPackage("REDUCE-ACTION-ACTION", "YACC");
  // ### make-structure-reader
  static final Symbol MAKE_STRUCTURE_READER =
    internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
  // Slot index.
  static final LispInteger READER_INDEX =
    Fixnum.constants[2];
  // Structure name.
  static final Symbol REDUCE_ACTION =
    internInPackage("REDUCE-ACTION", "YACC");

  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    LispObject reader = thread.execute(MAKE_STRUCTURE_READER,
				       READER_INDEX,
				       REDUCE_ACTION);
    // Resets the thread's _values between the two calls, so values left by the reader call do not
    // stay attached to the final result.
    thread._values = null;
    return
      thread.execute(SET_SYMBOL_FUNCTION, REDUCE_ACTION_ACTION, reader);
  }

  public yacc_tmpZE16MOL_245()
  {
    super(NIL, NIL);
  }
}
