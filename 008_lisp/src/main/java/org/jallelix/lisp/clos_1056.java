/*
 * Defines the primitive %METHOD-GENERIC-FUNCTION of one argument, METHOD, which passes it to the
 * MOP's METHOD-GENERIC-FUNCTION and returns that call's result.
 */
package org.jallelix.lisp;

public final class clos_1056 extends CompiledPrimitive
{
  @Override
  public final LispObject execute(LispObject arg)
  {
    return LispThread.currentThread().execute(METHOD_GENERIC_FUNCTION, arg);
  }

  public clos_1056()
  {
    super(Lisp.internInPackage("%METHOD-GENERIC-FUNCTION", "MOP"), Lisp.readObjectFromString("(METHOD)"));
  }

  static final Symbol METHOD_GENERIC_FUNCTION = Lisp.internInPackage("METHOD-GENERIC-FUNCTION", "MOP");
}
