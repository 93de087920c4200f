/*
 * Makes a reader for slot 6 of the GRAMMAR structure and binds it as the global function of
 * GRAMMAR-DERIVES-FIRST. execute takes no arguments and returns the result of the binding call.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Installs the structure reader for slot 6 of GRAMMAR as GRAMMAR-DERIVES-FIRST.
public final class yacc_tmpZE16MOL_69 extends CompiledPrimitive
{
  private static final Symbol SET_SYMBOL_FUNCTION =
    internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  private static final Symbol MAKE_STRUCTURE_READER =
    internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
  private static final Symbol GRAMMAR = internInPackage("GRAMMAR", "YACC");
  private static final LispInteger SLOT_INDEX = Fixnum.constants[6];
  private static final Symbol GRAMMAR_DERIVES_FIRST =
    internInPackage("GRAMMAR-DERIVES-FIRST", "YACC");

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    Symbol setSymbolFunction = SET_SYMBOL_FUNCTION;
    Symbol grammarDerivesFirst = GRAMMAR_DERIVES_FIRST;
    // The reader is built first because it is the function handed to %SET-SYMBOL-FUNCTION;
    // clearValues runs after it and before the binding call. Slot 6 must match any transform
    // written for this accessor.
    LispObject function =
        thread.execute(MAKE_STRUCTURE_READER, SLOT_INDEX, GRAMMAR);
        thread.clearValues();
    return thread.execute(setSymbolFunction, grammarDerivesFirst, function);
  }

  public yacc_tmpZE16MOL_69()
  {
    super(NIL, NIL);
  }
}
