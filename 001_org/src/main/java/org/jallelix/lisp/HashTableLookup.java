/*
 * A one-argument closure used as a predicate. Given a TABLE object, it looks up the table's name
 * in a hash table captured from its creator. It returns the stored value, which is non-NIL only
 * for names placed there.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ============================================================================
//(table-lookup (tab-name)
//;; not deleting this table?
//(gethash (table-name tab-name) tabhash))
//
// ============================================================================
public final class HashTableLookup extends CompiledClosure
{
  static final Symbol GETHASH = Symbol.GETHASH;

  static final Symbol REQUIRE_TYPE =
      internInPackage("REQUIRE-TYPE", "SYSTEM");

  static final Symbol TABLE = internInPackage("TABLE", "FCDB");

  // ============================================================================
  @Override
  public final LispObject execute(LispObject tabName)
  {
    LispObject temp, tabhash;
    ClosureBinding[] ctx = this.ctx;

    LispThread thread = LispThread.currentThread();
    /* (gethash (table-name tab-name) tabhash)
     */
    LispObject tempArg1 = GETHASH;

    // ctx[0] is the binding shared with RemoveCatalogueTablesExcept, which fills the table with T
    // for each name in TABS before this runs.
    tabhash = ctx[0].value;
    temp =
        thread.execute(
            REQUIRE_TYPE,
            tabName,
            TABLE);

    temp = tabName.getSlotValue_0();
    // Under that table's EQUAL test, string names match by content. A missing name gives NIL, so
    // REMOVE-IF-NOT drops that table and REMOVE-IF keeps it.
    return thread.execute(tempArg1, temp, tabhash);
  }

  // ============================================================================
  public HashTableLookup()
  {
    this(
        new ArgumentListProcessor(null,
            1,
            new ArgumentListProcessor.OptionalParam[0],
            new ArgumentListProcessor.KeywordParam[0],
            false,
            false,
            null));
  }

  // the processor is told its function once this closure exists
  private HashTableLookup(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
