/*
 * Formats one unique-key entry. The entry goes through COMMA-SEP, and the result goes to FORMAT
 * with a NIL destination and the UniqueConstraintWriter function as control, which returns the
 * text as a string.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class serialization_tmpEEIABDNX_9 extends CompiledPrimitive
{
  // required parameters: u
  public serialization_tmpEEIABDNX_9()
  {
    super(NIL, readObjectFromString("(U)"));
  }
  
  static final Symbol FORMAT_SYMBOL = Symbol.FORMAT;
  
  static final Symbol COMMA_SEP_SYMBOL
    = internInPackage("COMMA-SEP", "FCDB");
  
  @Override
  public final LispObject execute(LispObject keys)
  {
    final LispThread thread = LispThread.currentThread();
    final LispObject keyList = thread.execute(COMMA_SEP_SYMBOL, keys);
    thread._values = null;
    return thread.execute(FORMAT_SYMBOL, NIL, COMMA_SEP_FORMATTER, keyList);
  }
  
  static final LispObject COMMA_SEP_FORMATTER
    = new UniqueConstraintWriter();
}
