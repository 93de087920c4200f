/*
 * Defines MAKE-SHIFT-ACTION, which builds a SHIFT-ACTION structure by handing its whole argument
 * list to MAKE-STRUCTURE.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Constructor
public final class yacc_tmpZE16MOL_255 extends CompiledPrimitive
{
  public yacc_tmpZE16MOL_255()
  {
    super(internInPackage("MAKE-SHIFT-ACTION", "YACC"), readObjectFromString("(STATE)"));
  }

  // ### make-structure
  static final Symbol MAKE_STRUCTURE =
    internInPackage("MAKE-STRUCTURE", "SYSTEM");

  // Structure name.
  static final Symbol SHIFT_ACTION =
    internInPackage("SHIFT-ACTION", "YACC");

  public final LispObject execute(LispObject args)
  {
    // args is passed unchanged as one list, so the lambda list (STATE) is only recorded here and
    // is not checked.
    return LispThread.currentThread().execute(MAKE_STRUCTURE, SHIFT_ACTION, args);
  }
}
