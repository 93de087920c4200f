/*
 * Lisp primitive FCDB::SQL-VALUES, which turns a list of values into a one-element list holding a
 * VALUES clause. Each element goes through PR-SQL-VAL, and COMMA-SEP joins the printed list.
 * FORMAT with ValuesFormatter then wraps the result as "VALUES (...)". An empty list gives NIL.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class SqlValues extends CompiledPrimitive {
  static final LispObject VALUES_FORMATTER = new ValuesFormatter();
  static final Symbol FORMAT_SYM = Symbol.FORMAT;
  static final Symbol PR_SQL_VAL_SYM = internInPackage("PR-SQL-VAL","FCDB");
  static final Symbol COMMA_SEP_SYM = internInPackage("COMMA-SEP", "FCDB");
  @Override
public final LispObject execute(LispObject vals) {
    LispThread thread = LispThread.currentThread();
    if (vals != NIL) {
    LispObject formatsym = FORMAT_SYM;
    // NIL as FORMAT's destination makes it return the text as a string instead of writing it to a
    // stream.
    LispObject t = NIL;
    LispObject valuesformatter = VALUES_FORMATTER;
    LispObject commasepsym = COMMA_SEP_SYM;
    LispObject _VALS = vals;
    // collect the printed values behind a dummy head cons
    LispObject temp = new Cons(NIL);
    LispObject rest = temp;
    while (_VALS != NIL) {
        Cons cons = (Cons) rest;
        LispObject val = _VALS;
        LispObject next = new Cons(
            (thread.execute(PR_SQL_VAL_SYM,val.car())));
        thread._values = null;
        rest = next;
        cons.setCdr(next);
        _VALS = _VALS.cdr();
        // The interrupt flag is checked once per element, so a long list can be interrupted.
        if (interrupted)
          handleInterrupt();
    }
    thread._values = null;
    // temp.cdr() skips the dummy head, so COMMA-SEP sees only the printed values, in their
    // original order.
    LispObject commasep = (thread.execute(commasepsym,temp.cdr()));
    thread._values = null;
    return (new Cons(thread.execute(formatsym,t,valuesformatter,commasep)));
    }
    else return NIL;
  }

  public SqlValues() {
      super(internInPackage("SQL-VALUES","FCDB"),readObjectFromString("(VALS)"));
  }
}
