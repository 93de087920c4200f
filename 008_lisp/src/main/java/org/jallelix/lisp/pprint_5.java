/*
 * Builds a reader for slot SLOT_INDEX of XP-STRUCTURE by calling SYSTEM::MAKE-STRUCTURE-READER. It
 * then installs that reader as the global function of XP::BASE-STREAM through %SET-SYMBOL-FUNCTION
 * and returns that call's result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class pprint_5 extends CompiledPrimitive
{
  final static Symbol BASE_STREAM =
    internInPackage("BASE-STREAM","XP");
  final static Symbol MAKE_STRUCTURE_READER =
    internInPackage("MAKE-STRUCTURE-READER","SYSTEM");
  final static LispInteger SLOT_INDEX = Fixnum.constants[0];
  final static Symbol SET_SYMBOL_FUNCTION =
    internInPackage("%SET-SYMBOL-FUNCTION","SYSTEM");
  final static Symbol XP_STRUCTURE = internInPackage("XP-STRUCTURE","XP");

  public pprint_5()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  public LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    LispObject reader =
      thread.execute(MAKE_STRUCTURE_READER, SLOT_INDEX, XP_STRUCTURE);
    // Resets the thread's multiple-value state between the reader call and the install call.
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION, BASE_STREAM,
                          reader);
  }
}
