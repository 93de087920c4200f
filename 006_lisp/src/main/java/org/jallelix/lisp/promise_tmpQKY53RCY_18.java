/*
 * Type predicate %PROMISE-P: answers whether its single argument is of structure type %PROMISE,
 * using typep.
 */
package org.jallelix.lisp;

public final class promise_tmpQKY53RCY_18
    extends CompiledPrimitive
{

  static final Symbol PROMISE_TYPE = Lisp.internInPackage("%PROMISE", "LPARALLEL.PROMISE");

  @Override
  public LispObject execute(LispObject arg1)
  {
    return arg1.typep(PROMISE_TYPE);
  }

  public promise_tmpQKY53RCY_18()
  {
    super(Lisp.internInPackage("%PROMISE-P", "LPARALLEL.PROMISE"), Lisp.readObjectFromString("(SYSTEM::OBJECT)"));
  }

}
