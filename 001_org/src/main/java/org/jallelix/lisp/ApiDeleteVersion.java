/*
 * Implements API-DELETE-VERSION for version V, acting only when LEAFP of V is non-NIL. REMOVE-NODE
 * gives the catalogue's version list without V, and the difference between the old and new lists
 * is the set of versions to drop. It builds removal SQL for those versions over the catalogue's
 * table names, writes the new list back and deletes the dropped versions. The SQL is returned for
 * the caller to run. For a non-leaf V nothing changes and NIL is returned.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ============================================================================
//(defun api-delete-version (v)
//	(when (leafp v)
//	      (let ((new-versions (remove-node v (catalogue-versions *cat*))))
//		(let ((see-versions (version-minus (catalogue-versions *cat*)
//						   new-versions)))
//		  (let ((sql (remove-versions-sql2 (cat-table-names *cat*)
//						   see-versions)))
//		    (setf (catalogue-versions *cat*) (or new-versions '(1)))
//		    (nm-delete-versions see-versions)
//		    sql)))))
//
// ============================================================================
public final class ApiDeleteVersion extends CompiledPrimitive
{
  static final Symbol REMOVE_NODE = internInPackage("REMOVE-NODE", "FCDB");

  static final Symbol CAT = internInPackage("*CAT*", "FCDB");

  static final Symbol REQUIRE_TYPE =
      internInPackage("REQUIRE-TYPE", "SYSTEM");

  static final Symbol CATALOGUE = internInPackage("CATALOGUE", "FCDB");

  static final Symbol VERSION_MINUS =
      internInPackage("VERSION-MINUS", "FCDB");

  static final Symbol REMOVE_VERSIONS_SQL2 =
      internInPackage("REMOVE-VERSIONS-SQL2", "FCDB");

  static final Symbol CAT_TABLE_NAMES =
      internInPackage("CAT-TABLE-NAMES", "FCDB");

  // versions used when none remain
  static final LispObject DEFAULT_VERSIONS = readObjectFromString("(1)");

  static final Symbol CATALOGUE_VERSIONS =
      internInPackage("CATALOGUE-VERSIONS", "FCDB");

  static final Symbol NM_DELETE_VERSIONS =
      internInPackage("NM-DELETE-VERSIONS", "FCDB");

  static final Symbol LEAFP = internInPackage("LEAFP", "FCDB");

  // ============================================================================
  @Override
  public final LispObject execute(LispObject v)
  {
    LispObject temp, new$versions, see$versions, sql;

    LispThread thread = LispThread.currentThread();
    temp = LEAFP;
    /* (leafp v)
     */
    temp = thread.execute(temp, v);
    thread.clearValues() ;
    if (temp != NIL) {
      /* (remove-node v (catalogue-versions *cat*))
       */
      LispObject tempArg1 = REMOVE_NODE;
      temp = CAT.symbolValue(thread);
      thread.execute(REQUIRE_TYPE, temp, CATALOGUE);
      // Slot 1 of the catalogue, checked by REQUIRE-TYPE just above, is the version list the
      // header form reads through catalogue-versions.
      new$versions = thread.execute(tempArg1, v, temp.getSlotValue_1());
      thread.clearValues() ;
      /* (let ((see-versions #))
       * ...
       * )
       *
       * see-versions
       *
       * ----
       */
      LispObject tempArg4 = VERSION_MINUS;
      temp = CAT.symbolValue(thread);
      thread.execute(REQUIRE_TYPE, temp, CATALOGUE);
      // The difference is taken against the slot before it is overwritten, so the setf below must
      // stay after this step.
      see$versions =
          thread.execute(tempArg4, temp.getSlotValue_1(), new$versions);
      thread.clearValues() ;
      /* (let ((sql #))
       * ...
       * ...)
       *
       * sql
       *
       * ----
       */
      LispObject tempArg6 = REMOVE_VERSIONS_SQL2;
      LispObject tempArg5 = CAT_TABLE_NAMES;
      LispObject temp2 = thread.execute(tempArg5, CAT.symbolValue(thread));
      thread.clearValues() ;
      // The SQL is built while the catalogue still lists the dropped versions, before any state
      // changes.
      sql =
          thread.execute(tempArg6, temp2, see$versions);
      thread.clearValues() ;
      /* (setf (catalogue-versions *cat*) (or new-versions '(1)))
       */
      temp = CAT.symbolValue(thread);
      // An empty new list becomes (1), so the catalogue's version list is never set to NIL.
      thread.execute(CATALOGUE_VERSIONS.getSymbolSetfFunctionOrDie(),
          (new$versions == NIL) ? DEFAULT_VERSIONS : new$versions,
          temp);

      /* (nm-delete-versions see-versions)
       */
      thread.execute(NM_DELETE_VERSIONS, see$versions);
      thread.clearValues() ;
      // Returns the SQL. The dropped versions were already deleted, and that call's own result is
      // discarded.
      return sql;
    } else
      return NIL;
  }

  // ============================================================================
  public ApiDeleteVersion()
  {
    super(internInPackage("API-DELETE-VERSION", "FCDB"),
        readObjectFromString("(V)"));
  }
}
