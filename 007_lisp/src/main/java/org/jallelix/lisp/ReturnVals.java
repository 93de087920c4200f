/*
 * Lisp primitive FCDB::RETURN-VALS. When the special *RETURN-VIA-DB* is non-NIL, SQL-VALUES turns
 * the value list into a VALUES clause; otherwise the list is returned unchanged. API-EXEC sends
 * VERSION, VERSIONS and CLONE results through it.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class ReturnVals extends CompiledPrimitive {
  static final Symbol RETURN_VIA_DB_SYM = internInPackage("*RETURN-VIA-DB*","FCDB");
  static final Symbol SQL_VALUES_SYM = internInPackage("SQL-VALUES","FCDB");
  @Override
public final LispObject execute(LispObject vals) {
    LispThread thread = LispThread.currentThread();
    if (RETURN_VIA_DB_SYM.symbolValue(thread) != NIL) {
    Symbol sqlvalssym = SQL_VALUES_SYM;
    return (thread.execute(sqlvalssym,vals));
    }
    else return vals;
  }

  public ReturnVals() {
      super(internInPackage("RETURN-VALS","FCDB"),readObjectFromString("(VALS)"));
  }
}
