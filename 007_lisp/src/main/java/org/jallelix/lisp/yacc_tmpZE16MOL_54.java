/*
 * Defines GRAMMAR-PRODUCTIONS as a reader for slot 3 of YACC::GRAMMAR.
 * SYSTEM::MAKE-STRUCTURE-READER builds the accessor, and SYSTEM::%SET-SYMBOL-FUNCTION installs it
 * under that symbol. Slot 3 is also the index used by the source transforms in yacc_tmpZE16MOL_56
 * and yacc_tmpZE16MOL_58.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class yacc_tmpZE16MOL_54 extends CompiledPrimitive
{
  static final Symbol SET_SYMBOL_FUNCTION =
    internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  static final Symbol GRAMMAR_PRODUCTIONS =
    internInPackage("GRAMMAR-PRODUCTIONS", "YACC");
  static final Symbol MAKE_STRUCTURE_READER =
    internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
  static final LispInteger THREE = Fixnum.constants[3];
  static final Symbol YACC_GRAMMAR =
    internInPackage("GRAMMAR", "YACC");

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    LispObject form =
      thread.execute(MAKE_STRUCTURE_READER, THREE, YACC_GRAMMAR);
    // Drops the values recorded by the reader-building call before the installing call runs.
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION, GRAMMAR_PRODUCTIONS, form);
  }

  public yacc_tmpZE16MOL_54()
  {
    super(NIL, NIL);
  }
}
