/*
 * Registers catalogue_tmpHJ1Y8CWK_17 as the source transform for the function name (SETF
 * CATALOGUE-TABLES-DIRTY-P). That name is a list read from text at class load, not a symbol. The
 * static initialiser makes one transform instance, and every execute() call passes it to
 * SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

// ============================================================================
// (SETF CATALOGUE-TABLES-DIRTY-P)
// ============================================================================

public final class catalogue_tmpHJ1Y8CWK_16 extends CompiledPrimitive
{
  // Install the source transform.
  static final Symbol SET_SOURCE_TRANSFORM =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final LispObject TRANSFORM;
  static final LispObject SETF_TABLES_DIRTY_P =
    Lisp.readObjectFromString("(SETF CATALOGUE-TABLES-DIRTY-P)");
  @Override
  public final LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                                              SETF_TABLES_DIRTY_P, TRANSFORM);
  }
  static
  {
    TRANSFORM = new catalogue_tmpHJ1Y8CWK_17();
  }
  public catalogue_tmpHJ1Y8CWK_16()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
