/*
 * Implements API-DELETE-CATALOGUE-TABLES-EXCEPT for a list TABS. It passes TABS and the
 * catalogue's table list to REMOVE-CATALOGUE-TABLES-EXCEPT and expects back a two-element list of
 * kept tables and SQL strings. The kept tables are stored into the catalogue bound to *CAT*, and
 * the SQL list is returned.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ============================================================================
//(defun api-delete-catalogue-tables-except (tabs)
//	(destructuring-bind (new-cat-tables sqls)
//	      (remove-catalogue-tables-except tabs
//					      (catalogue-tables *cat*))
//	  (setf (catalogue-tables *cat*) new-cat-tables)
//	  sqls))
//
// ============================================================================
public final class ApiDeleteCatalogueTablesExcept extends CompiledPrimitive
{
  static final Symbol REMOVE_CATALOGUE_TABLES_EXCEPT =
      internInPackage("REMOVE-CATALOGUE-TABLES-EXCEPT", "FCDB");

  static final Symbol CAT = internInPackage("*CAT*", "FCDB");

  static final Symbol REQUIRE_TYPE =
      internInPackage("REQUIRE-TYPE", "SYSTEM");

  static final Symbol CATALOGUE = internInPackage("CATALOGUE", "FCDB");

  static final Symbol LENGTH = Symbol.LENGTH;

  static final Symbol ARG_COUNT_ERROR =
      internInPackage("ARG-COUNT-ERROR", "SYSTEM");

  static final Symbol DESTRUCTURING_BIND = Symbol.DESTRUCTURING_BIND;

  static final LispObject LAMBDA_LIST =
      readObjectFromString("(NEW-CAT-TABLES SQLS)");

  static final LispInteger ARG_COUNT = Fixnum.constants[2];

  static final Symbol CATALOGUE_TABLES =
      internInPackage("CATALOGUE-TABLES", "FCDB");

  // ============================================================================
  @Override
  public final LispObject execute (LispObject tabs)
  {
    LispObject result, cat, new$cat$tables, sqls;

    LispThread thread = LispThread.currentThread();
    cat = CAT.symbolValue(thread);
    thread.execute(REQUIRE_TYPE, cat, CATALOGUE);
    // Slot 0 of the type-checked catalogue is the table list the header form names
    // catalogue-tables.
    result =
      /* result = (remove-catalogue-tables-except
          tabs
          (catalogue-tables *cat*))
       */
      thread.execute(
          REMOVE_CATALOGUE_TABLES_EXCEPT,
          tabs,
          cat.getSlotValue_0());
    thread.clearValues() ;
    // LENGTH must be exactly 2. Otherwise ARG-COUNT-ERROR is raised with 2 as both minimum and
    // maximum, as destructuring-bind would for the lambda list (NEW-CAT-TABLES SQLS).
    if (((Fixnum)
        thread.execute(LENGTH,
            result)).value != 2)
      /* (destructuring-bind
          (new-cat-tables sqls)
          result
         ...)
       */
      thread.execute(ARG_COUNT_ERROR,
          DESTRUCTURING_BIND,
          NIL,
          result,
          LAMBDA_LIST,
          ARG_COUNT,
          ARG_COUNT);
    new$cat$tables = result.car();
    sqls = result.cadr();
    // *CAT* is read again, so the setf updates whichever catalogue is bound at this point.
    cat = CAT.symbolValue(thread);
    thread.execute(CATALOGUE_TABLES.getSymbolSetfFunctionOrDie(),
        new$cat$tables,
        cat);

    thread.clearValues() ;
    // Example: TABS ("A") with catalogue tables named A and B leaves only table A in the
    // catalogue, and this returns ("DROP TABLE B").
    result = sqls;
    return result;
  }


  // ============================================================================
  public ApiDeleteCatalogueTablesExcept()
  {
    super(internInPackage("API-DELETE-CATALOGUE-TABLES-EXCEPT", "FCDB"),
        Lisp.readObjectFromString("(TABS)"));
  }
}
