/*
 * Registers catalogue_tmpHJ1Y8CWK_22 as the source transform for the function name (SETF
 * CATALOGUE-VERSIONS-DIRTY-P). That name is a list read from text at class load, not a symbol. One
 * transform instance is built in the static initialiser and passed on every execute() call to
 * SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

// ============================================================================
// (SETF CATALOGUE-VERSIONS-DIRTY-P)
// ============================================================================

public final class catalogue_tmpHJ1Y8CWK_21 extends CompiledPrimitive
{
  // Install the source transform.
  static final Symbol SET_SOURCE_TRANSFORM =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final LispObject TRANSFORM;
  static final LispObject SETF_VERSIONS_DIRTY_P =
    Lisp.readObjectFromString("(SETF CATALOGUE-VERSIONS-DIRTY-P)");
  @Override
  public final LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                                              SETF_VERSIONS_DIRTY_P, TRANSFORM);
  }
  static
  {
    TRANSFORM = new catalogue_tmpHJ1Y8CWK_22();
  }
  public catalogue_tmpHJ1Y8CWK_21()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
