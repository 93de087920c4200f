/*
 * Defines PLAN-P, which takes one object and returns the result of a TYPEP test against the PLAN
 * type.
 */
package org.jallelix.lisp;

public final class promise_tmpQKY53RCY_41 extends CompiledPrimitive
{
  public promise_tmpQKY53RCY_41()
  {
    super(Lisp.internInPackage("PLAN-P", "LPARALLEL.PROMISE"),
          Lisp.readObjectFromString("(SYSTEM::OBJECT)"));
  }

  @Override
  public final LispObject execute(final LispObject object)
  {
    return object.typep(planSymbol);
  }
  private static final Symbol planSymbol = 
    Lisp.internInPackage("PLAN", "LPARALLEL.PROMISE");
}
