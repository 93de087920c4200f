/*
 * Registers catalogue_tmpHJ1Y8CWK_20 as the source transform for CATALOGUE-VERSIONS-DIRTY-P,
 * letting calls be rewritten into a direct read of slot 3. The static initialiser creates the
 * transform once. Each execute() call hands that shared instance, with the symbol, to
 * SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

// ============================================================================
// catalogue-versions-dirty-p
// ============================================================================

public final class catalogue_tmpHJ1Y8CWK_19 extends CompiledPrimitive
{
  // Install the source transform.
  static final Symbol SET_SOURCE_TRANSFORM =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final LispObject TRANSFORM;
  static final Symbol VERSIONS_DIRTY_P =
    Lisp.internInPackage("CATALOGUE-VERSIONS-DIRTY-P", "FCDB");
  @Override
  public final LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                                              VERSIONS_DIRTY_P, TRANSFORM);
  }
  static
  {
    TRANSFORM = new catalogue_tmpHJ1Y8CWK_20();
  }
  public catalogue_tmpHJ1Y8CWK_19()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
