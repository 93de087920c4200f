/*
 * Defines CL-PPCRE's WHITESPACEP. It looks for CHR among space, tab, newline, return and form
 * feed.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class util_tmpLKTQEXXL_7 extends CompiledPrimitive
{
  /**
   * The five characters that count as whitespace here.
   */
  static final AbstractString WHITESPACE_CHARS
    = new SimpleString(" \t\n\r\f");

  static final Symbol VECTOR_FIND_SYMBOL
    = internInPackage("VECTOR-FIND*", "SYSTEM");

  static final Symbol CHAR_EQUALS_SYMBOL
    = Symbol.CHAR_EQUALS;

  static final LispInteger ZERO
    = Fixnum.ZERO;

  static final Symbol LENGTH_SYMBOL
    = Symbol.LENGTH;

  

  public util_tmpLKTQEXXL_7()
  {
    super(internInPackage("WHITESPACEP", "CL-PPCRE"), readObjectFromString("(CHR)"));
  }


  @Override
  public final LispObject execute(LispObject character)
  {
    AbstractString whitespace = WHITESPACE_CHARS;
    // VECTOR-FIND* runs with CHAR= as the test over the whole string, from 0 to its length. It
    // returns the matching character, so #\Tab gives #\Tab and #\a gives NIL.
    return VECTOR_FIND_SYMBOL.execute(character, whitespace, NIL,
	CHAR_EQUALS_SYMBOL.getSymbolFunctionOrDie(), NIL, ZERO,
	LENGTH_SYMBOL.execute(whitespace), NIL);
  }
}
