/*
 * Type predicate for FCDB TABLE: execute returns what typep gives for its one argument against
 * that type. The constructor registers it as TABLE-P with a single-parameter lambda list.
 */
package org.jallelix.lisp;

// ============================================================================
// table-p
// ============================================================================

public final class catalogue_tmpHJ1Y8CWK_24 extends CompiledPrimitive
{
  static final Symbol TABLE = Lisp.internInPackage("TABLE", "FCDB");
  @Override
  public final LispObject execute(LispObject arg)
  {
    return arg.typep(TABLE);
  }
  public catalogue_tmpHJ1Y8CWK_24()
  {
    super(Lisp.internInPackage("TABLE-P", "FCDB"), Lisp.readObjectFromString("(SYSTEM::OBJECT)"));
  }
}
