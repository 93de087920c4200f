/*
 * Exposes the system MEMQ function as YACC::MEMQ with lambda list (ITEM LIST), passing both
 * arguments straight through and returning its result.
 */
package org.jallelix.lisp;

public final class Memq extends CompiledPrimitive
{
  // ### memq
  @Override
  public LispObject execute(LispObject item, LispObject list)
  {
    return LispThread.currentThread().execute(MEMQ, item, list);
  }

  public Memq()
  {
    super(internInPackage("MEMQ", "YACC"),
          readObjectFromString("(ITEM LIST)"));
  }
  static final Symbol MEMQ = Symbol.MEMQ;
}
