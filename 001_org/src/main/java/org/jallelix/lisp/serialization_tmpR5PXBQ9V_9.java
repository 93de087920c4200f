/*
 * Passes its argument to COMMA-SEP, then formats the result with FORMAT to a NIL destination,
 * using serialization_tmpR5PXBQ9V_10 as the control. With a NIL destination the value returned is
 * the formatted string rather than output on a stream.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Formats one unique key constraint from its comma-separated column list.
public final class serialization_tmpR5PXBQ9V_9 extends CompiledPrimitive
{
  static final LispObject COMMA_SEP_FORMATTER = new serialization_tmpR5PXBQ9V_10();
  static final Symbol COMMA_SEP_SYMBOL      = internInPackage("COMMA-SEP", "FCDB");
  static final Symbol FORMAT_SYMBOL         = Symbol.FORMAT;

    @Override
  public final LispObject execute(LispObject list)
  {
      final LispThread thread = LispThread.currentThread();
    Symbol function;
    function = FORMAT_SYMBOL;
    Symbol stream;
    stream = NIL;
    LispObject functionVar;
    functionVar = COMMA_SEP_FORMATTER;
    LispObject commaSep;
    // COMMA-SEP runs first, and its result is the single argument the formatter function receives.
    commaSep = thread.execute(COMMA_SEP_SYMBOL, list);
    thread._values = null;
    return thread.execute(function, stream, functionVar, commaSep);
      }

  public serialization_tmpR5PXBQ9V_9()
  {
    super(NIL, readObjectFromString("(U)"));
  }
}
