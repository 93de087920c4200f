/*
 * Hands its whole argument list to one shared clos_721 instance, which resolves a class name
 * before calling change-class; no next method is invoked.
 */
package org.jallelix.lisp;

// Method function: applies the change-class wrapper (clos_721) to ARGS.
public final class clos_720 extends CompiledPrimitive
{
  // Symbols.
  static final LispObject CHANGE_CLASS_FUNCTION = new clos_721();
  static final Symbol APPLY = Symbol.APPLY;

  public clos_720()
  {
    super(Lisp.NIL,
        Lisp.readObjectFromString("(ARGS NEXT-EMFUN)"));
  }

    public final LispObject execute(LispObject args, LispObject nextEmfun)
  {
    LispThread thread = LispThread.currentThread();
    return thread.execute(APPLY, CHANGE_CLASS_FUNCTION, args);
  }
}
