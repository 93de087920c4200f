/*
 * Registers catalogue_tmpHJ1Y8CWK_15 as the source transform for CATALOGUE-TABLES-DIRTY-P, so
 * calls can be rewritten into a direct slot access. The static initialiser builds the transform
 * instance once. Every execute() call passes that same instance, with the symbol, to
 * SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

// ============================================================================
// catalogue-tables-dirty-p
// ============================================================================

public final class catalogue_tmpHJ1Y8CWK_14 extends CompiledPrimitive
{
  // Install the source transform.
  static final Symbol SET_SOURCE_TRANSFORM =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final LispObject TRANSFORM;
  static final Symbol TABLES_DIRTY_P =
    Lisp.internInPackage("CATALOGUE-TABLES-DIRTY-P", "FCDB");
  @Override
  public final LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                                              TABLES_DIRTY_P, TRANSFORM);
  }
  static
  {
    TRANSFORM = new catalogue_tmpHJ1Y8CWK_15();
  }
  public catalogue_tmpHJ1Y8CWK_14()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
