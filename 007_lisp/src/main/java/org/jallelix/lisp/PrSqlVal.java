/*
 * Lisp primitive FCDB::PR-SQL-VAL, which SQL-VALUES applies to each list element. A non-number
 * such as the symbol FOO is first printed to "FOO", and that string, not the symbol, goes to
 * PR-SQL-STR.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class PrSqlVal extends CompiledPrimitive {

  static final Symbol PRINC_TO_STRING_SYM = Symbol.PRINC_TO_STRING;
  static final Symbol PR_SQL_STR_SYM = internInPackage("PR-SQL-STR", "FCDB");

  @Override
public final LispObject execute(LispObject val) {
    LispThread thread = LispThread.currentThread();
    // numbers are printed as they are, everything else as an SQL string
    return (val.numberp() ? (thread.execute(PRINC_TO_STRING_SYM,val)) : ((thread.execute(PR_SQL_STR_SYM,(thread.execute(PRINC_TO_STRING_SYM,val))))));
  }

  public PrSqlVal() {
      super(internInPackage("PR-SQL-VAL","FCDB"),readObjectFromString("(VAL)"));
  }
}
