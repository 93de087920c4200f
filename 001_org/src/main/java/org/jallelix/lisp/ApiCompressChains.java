/*
 * Implements FCDB's argument-less API-COMPRESS-CHAINS over the catalogue bound to *CAT*. It
 * derives chains from the catalogue's version list, asks COMPRESSION-SQL1 for SQL, and computes
 * the compressed versions and the loose versions outside them. It then stores the compressed list
 * back and deletes the loose versions. All three calculations read the version slot before it is
 * replaced, so the setf must stay after them. The SQL is returned, not executed here.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ============================================================================
//(defun api-compress-chains ()
//  (let* ((chains (chains (catalogue-versions *cat*)))
//	 (sql1 (compression-sql1 *cat* chains))
//	 (comp-versions (compressed-versions (catalogue-versions *cat*) chains))
//	 (loose-versions (version-minus (catalogue-versions *cat*) comp-versions)))
//    (setf (catalogue-versions *cat*) (or comp-versions '(1)))
//    (nm-delete-versions loose-versions)
//    sql1))
//
// ============================================================================
public final class ApiCompressChains extends CompiledPrimitive
{
  static final Symbol CHAINS = internInPackage("CHAINS", "FCDB");

  static final Symbol COMPRESSION_SQL1 =
      internInPackage("COMPRESSION-SQL1", "FCDB");

  static final Symbol CAT = internInPackage("*CAT*", "FCDB");

  static final Symbol REQUIRE_TYPE =
      internInPackage("REQUIRE-TYPE", "SYSTEM");

  static final Symbol CATALOGUE = internInPackage("CATALOGUE", "FCDB");

  static final Symbol COMPRESSED_VERSIONS =
      internInPackage("COMPRESSED-VERSIONS", "FCDB");

  static final Symbol VERSION_MINUS =
      internInPackage("VERSION-MINUS", "FCDB");

  static final LispObject DEFAULT_VERSIONS = readObjectFromString("(1)");

  static final Symbol CATALOGUE_VERSIONS =
      internInPackage("CATALOGUE-VERSIONS", "FCDB");

  static final Symbol NM_DELETE_VERSIONS =
      internInPackage("NM-DELETE-VERSIONS", "FCDB");

  // ============================================================================
  @Override
  public final LispObject execute()
  {
    LispObject sql1, cat, chains, comp$versions, loose$versions;

    LispThread thread = LispThread.currentThread();
    /* (let* ((chains (chains (catalogue-versions *cat*)))
     * ...
     * (loose-versions (version-minus #))))
     *
     * chains
     *
     * ----
     */
    LispObject tempArg0 = CHAINS;
    cat = CAT.symbolValue(thread);
    // REQUIRE-TYPE checks that *CAT* holds a CATALOGUE before slot 1 is read directly. Slot 1 is
    // the list the header form reaches as catalogue-versions.
    thread.execute(REQUIRE_TYPE, cat, CATALOGUE);
    chains = thread.execute(tempArg0, cat.getSlotValue_1());
    thread.clearValues() ;
    /* (let* ((chains #)
     * ...
     * (loose-versions #)))
     *
     * sql1
     *
     * ----
     */
    LispObject tempArg1 = COMPRESSION_SQL1;
    sql1 = thread.execute(tempArg1, CAT.symbolValue(thread), chains);
    thread.clearValues() ;
    /* (let* ((chains #)
     * ...
     * (loose-versions #)))
     *
     * comp-versions
     *
     * ----
     */
    LispObject tempArg2 = COMPRESSED_VERSIONS;
    // *CAT* is fetched again before each use, so this reads whatever binding is current after
    // COMPRESSION-SQL1 has run.
    cat = CAT.symbolValue(thread);
    thread.execute(REQUIRE_TYPE, cat, CATALOGUE);
    comp$versions =
        thread.execute(tempArg2, cat.getSlotValue_1(), chains);
    thread.clearValues() ;
    /* (let* ((chains #)
     * ...
     * (loose-versions #)))
     *
     * loose-versions
     *
     * ----
     */
    LispObject tempArg3 = VERSION_MINUS;
    cat = CAT.symbolValue(thread);
    thread.execute(REQUIRE_TYPE, cat, CATALOGUE);
    // Loose versions are the catalogue's versions minus the compressed ones. They must be computed
    // before the slot is overwritten, since afterwards it would hold only the compressed list.
    loose$versions =
        thread.execute(tempArg3, cat.getSlotValue_1(), comp$versions);
    thread.clearValues() ;
    /* (setf (catalogue-versions *cat*) (or comp-versions '(1)))
     */
    cat = CAT.symbolValue(thread);
    // The setf function takes the new value first and the catalogue second. An empty result is
    // replaced by (1), so the version list is never set to NIL.
    thread.execute(CATALOGUE_VERSIONS.getSymbolSetfFunctionOrDie(),
        (comp$versions == NIL) ? DEFAULT_VERSIONS : comp$versions,
        cat);

    // Deletion follows the catalogue update, and its result is ignored. sql1 was built from the
    // catalogue as it stood before compression.
    thread.execute(NM_DELETE_VERSIONS, loose$versions);
    thread.clearValues() ;
    return sql1;
  }

  // ============================================================================
  public ApiCompressChains()
  {
    super(internInPackage("API-COMPRESS-CHAINS", "FCDB"),
        Lisp.NIL);
  }
}
