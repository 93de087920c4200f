/*
 * Binds XP::QUEUE to a reader for slot SLOT_INDEX of XP-STRUCTURE. MAKE-STRUCTURE-READER builds
 * the reader, %SET-SYMBOL-FUNCTION installs it, and that call's result is returned.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class pprint_60 extends CompiledPrimitive
{
  final static Symbol QUEUE =
    internInPackage("QUEUE","XP");
  final static Symbol MAKE_STRUCTURE_READER =
    internInPackage("MAKE-STRUCTURE-READER","SYSTEM");
  final static LispInteger SLOT_INDEX = Fixnum.constants[11];
  final static Symbol SET_SYMBOL_FUNCTION =
    internInPackage("%SET-SYMBOL-FUNCTION","SYSTEM");
  final static Symbol XP_STRUCTURE = internInPackage("XP-STRUCTURE","XP");

  public pprint_60()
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
    return thread.execute(SET_SYMBOL_FUNCTION, QUEUE,
                          reader);
  }
}
