/*
 * Spreads its argument list onto one shared clos_735 instance with apply and returns the result;
 * unlike clos_723, it builds no closure bindings per call.
 */
package org.jallelix.lisp;

// Method function for update-instance-for-redefined-class: applies clos_735 to ARGS.
public final class clos_734 extends CompiledPrimitive
{
  // Symbols.
  static final LispObject INNER_FUNCTION = new clos_735();
  static final Symbol APPLY = Symbol.APPLY;

  public clos_734()
  {
    super(Lisp.NIL,
        Lisp.readObjectFromString("(ARGS NEXT-EMFUN)"));
  }

    public final LispObject execute(LispObject args, LispObject nextEmfun)
  {
    LispThread thread = LispThread.currentThread();
    return thread.execute(APPLY, INNER_FUNCTION, args);
  }
}
