/*
 * Defines SHIFT-ACTION-P, a one-argument predicate that returns whatever typep yields when its
 * argument is tested against SHIFT-ACTION.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Predicate
public final class yacc_tmpZE16MOL_256 extends CompiledPrimitive
{
  public yacc_tmpZE16MOL_256()
  {
    super(internInPackage("SHIFT-ACTION-P", "YACC"), readObjectFromString("(SYSTEM::OBJECT)"));
  }

  // Structure name.
  static final Symbol SHIFT_ACTION =
    internInPackage("SHIFT-ACTION", "YACC");

  public final LispObject execute(LispObject arg)
  {
    return arg.typep(SHIFT_ACTION);
  }
}
