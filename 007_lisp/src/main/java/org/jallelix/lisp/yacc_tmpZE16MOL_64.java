/*
 * Creates a reader for slot 5 of the GRAMMAR structure and installs it as the global function of
 * GRAMMAR-DERIVES-EPSILON when execute runs; execute takes no arguments. Slot 5 must match the
 * index in the matching source transform, or the function and the inlined form would read
 * different slots.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Installs the structure reader for slot 5 of GRAMMAR as GRAMMAR-DERIVES-EPSILON.
public final class yacc_tmpZE16MOL_64 extends CompiledPrimitive
{
  private static final Symbol SET_SYMBOL_FUNCTION =
    internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  private static final Symbol MAKE_STRUCTURE_READER =
    internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
  private static final Symbol GRAMMAR = internInPackage("GRAMMAR", "YACC");
  private static final LispInteger SLOT_INDEX = Fixnum.constants[5];
  private static final Symbol GRAMMAR_DERIVES_EPSILON =
    internInPackage("GRAMMAR-DERIVES-EPSILON", "YACC");

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    Symbol setSymbolFunction = SET_SYMBOL_FUNCTION;
    Symbol grammarDerivesEpsilon = GRAMMAR_DERIVES_EPSILON;
    // The reader must exist before the binding call, since it is that call's second argument.
    LispObject function =
        thread.execute(MAKE_STRUCTURE_READER, SLOT_INDEX, GRAMMAR);
        thread.clearValues();
    return thread.execute(setSymbolFunction, grammarDerivesEpsilon, function);
  }

  public yacc_tmpZE16MOL_64()
  {
    super(NIL, NIL);
  }
}
