/*
 * Passes its whole argument list to one shared clos_737 instance through apply and returns that
 * result; no next method is called.
 */
package org.jallelix.lisp;

// Method function: applies clos_737 to ARGS.
public final class clos_736 extends CompiledPrimitive
{
  // Symbols.
  static final LispObject INNER_FUNCTION = new clos_737();
  static final Symbol APPLY = Symbol.APPLY;

  public clos_736()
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
