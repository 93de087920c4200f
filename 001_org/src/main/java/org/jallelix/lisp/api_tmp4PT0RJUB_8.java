/*
 * Renders VAL as SQL text. A number becomes its PRINC-TO-STRING text, as 42 gives "42". Any other
 * value is first turned into text the same way and then handed to FCDB's PR-SQL-STR, whose result
 * is returned.
 */
package org.jallelix.lisp;

// ### pr-sql-val val
public final class api_tmp4PT0RJUB_8 extends CompiledPrimitive
{
  public final LispObject execute(final LispObject val)
  {
    final LispThread thread = LispThread.currentThread();
    if (val.numberp())
      return thread.execute(PRINC_TO_STRING, val);
    final LispObject text = thread.execute(PRINC_TO_STRING, val);
    thread._values = null;
    return thread.execute(PR_SQL_STR, text);
  }
  
  static final Symbol PR_SQL_STR = Lisp.internInPackage("PR-SQL-STR", "FCDB");
  
  static final Symbol PRINC_TO_STRING = Symbol.PRINC_TO_STRING;
  
  public api_tmp4PT0RJUB_8()
  {
    super(Lisp.internInPackage("PR-SQL-VAL", "FCDB"),
          Lisp.readObjectFromString("(VAL)"));
  }
}
