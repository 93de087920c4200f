/*
 * Registers catalogue_tmpHJ1Y8CWK_27 as the source transform for TABLE-NAME. The static
 * initialiser creates that transform once. Each execute() call passes the same instance, with the
 * symbol, to SET-SOURCE-TRANSFORM, whose return value is passed back.
 */
package org.jallelix.lisp;

// ============================================================================
// table-name
// ============================================================================

public final class catalogue_tmpHJ1Y8CWK_26 extends CompiledPrimitive
{
  // Install the source transform.
  static final Symbol SET_SOURCE_TRANSFORM =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final LispObject TRANSFORM;
  static final Symbol TABLE_NAME =
    Lisp.internInPackage("TABLE-NAME", "FCDB");
  @Override
  public final LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                                              TABLE_NAME, TRANSFORM);
  }
  static
  {
    TRANSFORM = new catalogue_tmpHJ1Y8CWK_27();
  }
  public catalogue_tmpHJ1Y8CWK_26()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
