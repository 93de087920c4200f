/*
 * Takes a value and a flag, as the MAPCAR in serialization_tmpR5PXBQ9V_5 passes them, and returns
 * the text chosen for that pair.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Renders one field value as SQL text: NULL for NIL, quoted when the flag is set.
public final class serialization_tmpR5PXBQ9V_7 extends CompiledClosure
{
  static final Symbol PRINC_TO_STRING_SYMBOL = Symbol.PRINC_TO_STRING;
  static final AbstractString NULL_TEXT             = new SimpleString("NULL");
  static final Symbol PR_SQL_STR_SYMBOL      = internInPackage("PR-SQL-STR", "FCDB");

    @Override
  public final LispObject execute(LispObject arg, LispObject first)
  {
      final LispThread thread = LispThread.currentThread();
    ClosureBinding[] closureVars = this.ctx;
    // NIL is tested first, so a NIL value gives NULL whatever the flag. Otherwise, 42 with flag
    // NIL becomes "42" through PRINC-TO-STRING, while a non-NIL flag hands the value to
    // PR-SQL-STR.
    return arg == NIL ?
      NULL_TEXT :
      (first != NIL ?
       thread.execute(PR_SQL_STR_SYMBOL, arg) :
    thread.execute(PRINC_TO_STRING_SYMBOL, arg));
  }

  public serialization_tmpR5PXBQ9V_7()
  {
    this(new ArgumentListProcessor(null, 2, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
  }

  private serialization_tmpR5PXBQ9V_7(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
