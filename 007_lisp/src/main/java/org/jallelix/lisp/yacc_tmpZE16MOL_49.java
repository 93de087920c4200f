/*
 * Defines GRAMMAR-PRECEDENCE as a reader. SYSTEM::MAKE-STRUCTURE-READER builds an accessor for
 * slot 2 of YACC::GRAMMAR, and SYSTEM::%SET-SYMBOL-FUNCTION installs it as that symbol's function.
 * Slot 2 is the same index that yacc_tmpZE16MOL_51 and yacc_tmpZE16MOL_53 use.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class yacc_tmpZE16MOL_49 extends CompiledPrimitive
{
  static final Symbol SET_SYMBOL_FUNCTION =
    internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  static final Symbol GRAMMAR_PRECEDENCE =
    internInPackage("GRAMMAR-PRECEDENCE", "YACC");
  static final Symbol MAKE_STRUCTURE_READER =
    internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
  static final LispInteger TWO = Fixnum.constants[2];
  static final Symbol YACC_GRAMMAR =
    internInPackage("GRAMMAR", "YACC");

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    LispObject form =
      thread.execute(MAKE_STRUCTURE_READER, TWO, YACC_GRAMMAR);
    // Drops the values recorded by the reader-building call before the installing call runs.
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION, GRAMMAR_PRECEDENCE, form);
  }

  public yacc_tmpZE16MOL_49()
  {
    super(NIL, NIL);
  }
}
