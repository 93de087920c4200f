/*
 * Runs CLONE-TEST and returns its result unchanged.
 */
package org.jallelix.lisp;

// ### ddl-tests
public final class DdlTests extends CompiledPrimitive
{
  public DdlTests()
  {
    super(Lisp.internInPackage("DDL-TESTS", "FCDB"),
          Lisp.NIL);
  }

  static final Symbol CLONE_TEST_SYMBOL =
    Lisp.internInPackage("CLONE-TEST", "FCDB");

  @Override
  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    return thread.execute(CLONE_TEST_SYMBOL);
  }
}
