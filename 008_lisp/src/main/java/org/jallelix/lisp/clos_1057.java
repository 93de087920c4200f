/*
 * Defines the primitive %METHOD-FUNCTION of one argument, METHOD, which forwards it to
 * METHOD-FUNCTION and returns that call's result.
 */
package org.jallelix.lisp;

public final class clos_1057 extends CompiledPrimitive
{
  @Override
  public final LispObject execute(LispObject arg)
  {
    return LispThread.currentThread().execute(METHOD_FUNCTION, arg);
  }

  public clos_1057()
  {
    super(Lisp.internInPackage("%METHOD-FUNCTION", "MOP"), Lisp.readObjectFromString("(METHOD)"));
  }

  static final Symbol METHOD_FUNCTION = Symbol.METHOD_FUNCTION;
}
