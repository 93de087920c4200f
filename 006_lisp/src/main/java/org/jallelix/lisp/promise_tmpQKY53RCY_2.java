/*
 * Type predicate PROMISE-BASE-P: answers whether its single argument is of type PROMISE-BASE,
 * using typep.
 */
package org.jallelix.lisp;

public final class promise_tmpQKY53RCY_2
    extends CompiledPrimitive
{

  static final Symbol PROMISE_BASE = Lisp.internInPackage("PROMISE-BASE", "LPARALLEL.PROMISE");

  @Override
  public LispObject execute(LispObject arg1)
  {
    return arg1.typep(PROMISE_BASE);
  }

  public promise_tmpQKY53RCY_2()
  {
    super(Lisp.internInPackage("PROMISE-BASE-P", "LPARALLEL.PROMISE"), Lisp.readObjectFromString("(SYSTEM::OBJECT)"));
  }

}
