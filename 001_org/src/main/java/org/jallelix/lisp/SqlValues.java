/*
 * Implements SQL-VALUES. For a non-empty list, each element goes through PR-SQL-VAL, and the
 * results are joined with COMMA-SEP and formatted through VALUES_WRAPPER. It returns a one-element
 * list holding that string. An empty list gives NIL.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ============================================================================
//(defun sql-values (vals)
//(when vals
//(let ((values (mapcar #'pr-sql-val vals)))
//(list (format nil <control string> (comma-sep values))))))
//
// ============================================================================
public final class SqlValues extends CompiledPrimitive
{
  static final Symbol PR_SQL_VAL = internInPackage("PR-SQL-VAL", "FCDB");

  static final Symbol COMMA_SEP = internInPackage("COMMA-SEP", "FCDB");

  static final Symbol FORMAT = Symbol.FORMAT;

  static final LispObject VALUES_WRAPPER = new api_tmp4PT0RJUB_7();

  // ============================================================================
  @Override
  public final LispObject execute(LispObject vals)
  {
    LispObject temp;

    LispThread thread = LispThread.currentThread();
    // NIL input returns NIL before any call is made.
    if (vals == NIL)
      return NIL;
    else
    {
      // The first cons is built outside the loop so cons3 can act as a tail pointer. Appending at
      // the tail keeps the order, so (a b c) becomes (pr(a) pr(b) pr(c)) without a reverse.
      temp =
          new Cons(
              thread.execute(
                  PR_SQL_VAL,
                  vals.car()),
              NIL);
      thread.clearValues() ;
      if (interrupted)
          handleInterrupt();

      LispObject cons3 = temp;
      LispObject list$copy = vals.cdr();
      for (; list$copy != NIL;
          list$copy = list$copy.cdr()) {
        LispObject newCons2 =
            new Cons(
                thread.execute(
                    PR_SQL_VAL,
                    list$copy.car()),
                NIL);
        thread.clearValues() ;
        cons3.setCdr(newCons2);
        cons3 = newCons2 ;
        if (interrupted)
            handleInterrupt();
      }
      thread.clearValues() ;
      LispObject list1 = temp;
      LispObject separated =
          thread.execute(
              COMMA_SEP,
              list1);
      thread.clearValues() ;
      // FORMAT with a NIL destination returns the string, and wrapping it in a cons yields a list
      // of one element.
      return new Cons(
          thread.execute(
              FORMAT,
              NIL,
              VALUES_WRAPPER,
              separated));

    }
  }

  // ============================================================================
  public SqlValues()
  {
    super(internInPackage("SQL-VALUES", "FCDB"),
        readObjectFromString("(VALS)"));
  }
}
