/*
 * Builds a reader function for slot 4 of the GRAMMAR structure and binds it as the global function
 * of GRAMMAR-%SYMBOLS, all in one no-argument execute call. The slot index must match the one the
 * GRAMMAR-%SYMBOLS source transform uses, so the function and the inlined form read the same slot.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Installs the structure reader for slot 4 of GRAMMAR as GRAMMAR-%SYMBOLS.
public final class yacc_tmpZE16MOL_59 extends CompiledPrimitive
{
  private static final Symbol SET_SYMBOL_FUNCTION =
    internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  private static final Symbol MAKE_STRUCTURE_READER =
    internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
  private static final Symbol GRAMMAR = internInPackage("GRAMMAR", "YACC");
  private static final LispInteger SLOT_INDEX = Fixnum.constants[4];
  private static final Symbol GRAMMAR_SYMBOLS =
    internInPackage("GRAMMAR-%SYMBOLS", "YACC");

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    Symbol setSymbolFunction = SET_SYMBOL_FUNCTION;
    Symbol grammarSymbols = GRAMMAR_SYMBOLS;
    // The reader is built first because it is the function handed to %SET-SYMBOL-FUNCTION;
    // clearValues runs between the two calls.
    LispObject function =
        thread.execute(MAKE_STRUCTURE_READER, SLOT_INDEX, GRAMMAR);
        thread.clearValues();
    return thread.execute(setSymbolFunction, grammarSymbols, function);
  }

  public yacc_tmpZE16MOL_59()
  {
    super(NIL, NIL);
  }
}
