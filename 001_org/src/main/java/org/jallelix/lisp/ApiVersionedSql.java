/*
 * Implements API-VERSIONED-SQL for SQL and VERSION, with *PACKAGE* dynamically bound to the FCDB
 * package. It calls TRANSFORM-SQL on SQL, the catalogue in *CAT* and the version, but only when
 * LEAFP of the version is non-NIL. Otherwise it returns NIL.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ============================================================================
//(defun api-versioned-sql (sql version)
//(let ((*package* (find-package "FCDB")))
//(when (leafp version)
//(transform-sql sql *cat* version))))
//
// ============================================================================
public final class ApiVersionedSql extends CompiledPrimitive
{
  static final AbstractString FCDB_NAME = new SimpleString("FCDB");

  static final Symbol _PACKAGE_ = Symbol._PACKAGE_;

  static final Symbol LEAFP = internInPackage("LEAFP", "FCDB");

  static final Symbol TRANSFORM_SQL = internInPackage("TRANSFORM-SQL", "FCDB");

  static final Symbol CAT = internInPackage("*CAT*", "FCDB");

  static final Symbol FIND_PACKAGE = Symbol.FIND_PACKAGE;

  // ============================================================================
  @Override
  public final LispObject execute(LispObject sql, LispObject v)
  {
    LispObject temp, result;

    LispThread thread = LispThread.currentThread();
    // The mark is taken before binding, so resetSpecialBindings restores exactly the bindings that
    // existed on entry.
    SpecialBindingsMark mark = thread.markSpecialBindings();
    {
      /* (let ((*package* (find-package "FCDB")))
       * ...)
       *
       *
       * ----
       */
      LispObject tempArg2 = FIND_PACKAGE;
      LispObject tempArg3 = FCDB_NAME;
      temp = thread.execute(tempArg2, tempArg3);
      LispObject newValue =
          temp;
      Symbol var = _PACKAGE_;
      try {
      // Binding inside the try means the finally clause covers it. LEAFP and TRANSFORM-SQL both
      // run with FCDB as the current package, so any symbol reading or printing they do resolves
      // there.
      thread.bindSpecial(var, newValue) ;
      temp = LEAFP;
      /* (leafp version)
       */
      temp = thread.execute(temp, v);
      thread.clearValues() ;
      if (temp != NIL) {
        LispObject tempArg0 = TRANSFORM_SQL;
        /* (transform-sql sql *cat* version)
         */
        LispObject tempArg1 = sql;
        LispObject tempArg4 = CAT.symbolValue(thread);
        temp = thread.execute(tempArg0,
            tempArg1,
            tempArg4,
            v);
        result = temp;
      } else
        result = NIL;
      } finally {
      // Undoes the *PACKAGE* binding on every exit, normal or not.
      thread.resetSpecialBindings(mark);
      }
      // result is read after the binding is undone and holds the primary value TRANSFORM-SQL
      // returned.
      return result;

    }
  }

  // ============================================================================
  public ApiVersionedSql()
  {
    super(internInPackage("API-VERSIONED-SQL", "FCDB"),
        readObjectFromString("(SQL VERSION)"));
  }
}
