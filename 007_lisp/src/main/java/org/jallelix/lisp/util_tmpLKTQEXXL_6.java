/*
 * Defines CL-PPCRE's WORD-CHAR-P: it returns ALPHANUMERICP's result for CHR, and otherwise T only
 * for the underscore.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class util_tmpLKTQEXXL_6 extends CompiledPrimitive
{
  static final Symbol ALPHANUMERICP_SYMBOL
    = Symbol.ALPHANUMERICP;

  

  public util_tmpLKTQEXXL_6()
  {
    super(internInPackage("WORD-CHAR-P", "CL-PPCRE"), readObjectFromString("(CHR)"));
  }


  @Override
  public final LispObject execute(LispObject character)
  {
    LispObject result = ALPHANUMERICP_SYMBOL.execute(character);
    if ((result == NIL))
    {
      LispObject candidate = character;
      // Reached only when ALPHANUMERICP gave NIL; the cast requires CHR to be a character. For
      // example #\_ gives T and #\- gives NIL.
      if (((LispCharacter)candidate).value == '_')
	result = T;
      else
	result = NIL;
    }
    return result;
  }
}
