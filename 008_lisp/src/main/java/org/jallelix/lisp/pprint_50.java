/*
 * Installs a slot reader as the function of XP::BUFFER-PTR: MAKE-STRUCTURE-READER builds it for
 * XP-STRUCTURE and %SET-SYMBOL-FUNCTION binds it, with the second call's result returned.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class pprint_50 extends CompiledPrimitive
{
  final static Symbol BUFFER_PTR =
    internInPackage("BUFFER-PTR","XP");
  final static Symbol MAKE_STRUCTURE_READER =
    internInPackage("MAKE-STRUCTURE-READER","SYSTEM");
  /**
   * This is the same index the BUFFER-PTR source transform and its SETF transform use, so all
   * three must change together.
   */
  final static LispInteger SLOT_INDEX = Fixnum.constants[9];
  final static Symbol SET_SYMBOL_FUNCTION =
    internInPackage("%SET-SYMBOL-FUNCTION","SYSTEM");
  final static Symbol XP_STRUCTURE = internInPackage("XP-STRUCTURE","XP");

  public pprint_50()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  public LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    LispObject reader =
      thread.execute(MAKE_STRUCTURE_READER, SLOT_INDEX, XP_STRUCTURE);
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION, BUFFER_PTR,
                          reader);
  }
}
