/*
 * Type predicate for FCDB CATALOGUE: execute returns what typep gives for its one argument against
 * that type. The constructor registers the primitive under the name CATALOGUE-P with a
 * single-parameter lambda list.
 */
package org.jallelix.lisp;

// ============================================================================
// catalogue-p
// ============================================================================

public final class catalogue_tmpHJ1Y8CWK_2 extends CompiledPrimitive
{
  static final Symbol CATALOGUE =
    Lisp.internInPackage("CATALOGUE", "FCDB");
  @Override
  public final LispObject execute(LispObject arg)
  {
    return arg.typep(CATALOGUE);
  }
  public catalogue_tmpHJ1Y8CWK_2()
  {
    super(Lisp.internInPackage("CATALOGUE-P", "FCDB"), Lisp.readObjectFromString("(SYSTEM::OBJECT)"));
  }
}
