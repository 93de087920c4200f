/*
 * Defines CL-PPCRE's DIGIT-CHAR-P: it is true when CHR lies between #\0 and #\9 inclusive by
 * CHAR<=, so #\5 gives T and #\a gives NIL.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class util_tmpLKTQEXXL_5 extends CompiledPrimitive
{
  static final LispCharacter CHAR_NINE
    = LispCharacter.getInstance('9');

  static final LispCharacter CHAR_ZERO
    = LispCharacter.getInstance('0');

  static final Symbol CHAR_LE_SYMBOL
    = Symbol.CHAR_LE;

  

  public util_tmpLKTQEXXL_5()
  {
    super(internInPackage("DIGIT-CHAR-P", "CL-PPCRE"), readObjectFromString("(CHR)"));
  }


  @Override
  public final LispObject execute(LispObject character)
  {
    // One three-argument CHAR<= call checks both bounds together.
    return CHAR_LE_SYMBOL.execute(CHAR_ZERO, character, CHAR_NINE);
  }
}
