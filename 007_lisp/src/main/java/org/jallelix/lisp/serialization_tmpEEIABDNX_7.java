/*
 * Renders one value as SQL text according to its field's quoting flag, for mapping over a row
 * alongside the list of flags.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class serialization_tmpEEIABDNX_7 extends CompiledClosure
{
  static final AbstractString NULL_TEXT = new SimpleString("NULL");
  
  static final Symbol PR_SQL_STR_SYMBOL
    = internInPackage("PR-SQL-STR", "FCDB");
  
  static final Symbol PRINC_TO_STRING_SYMBOL = Symbol.PRINC_TO_STRING;
  
  // required:     object
  //               quotes
  @Override
  public final LispObject execute(LispObject object, LispObject quotes)
  {
    final LispThread thread = LispThread.currentThread();
    final ClosureBinding[] ctx = this.ctx;
    // NIL is tested before the flag, so a NIL value gives NULL even for a quoted field; the empty
    // list and false both land here.
    if (object == NIL)
      return NULL_TEXT;
    // Example: the pair (7, NIL) goes to PRINC-TO-STRING and gives "7"; a non-NIL flag hands the
    // object to PR-SQL-STR instead.
    if (quotes != NIL)
      return thread.execute(PR_SQL_STR_SYMBOL, object);
    return thread.execute(PRINC_TO_STRING_SYMBOL, object);
  }
  
  public serialization_tmpEEIABDNX_7()
  {
    this(new ArgumentListProcessor(null, 2, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
  }
  
  private serialization_tmpEEIABDNX_7(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
