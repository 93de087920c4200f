/*
 * Builds a closure over its two arguments and calls it. execute wraps args and next in
 * ClosureBinding cells and makes a compiled closure from NEXT_EMFUNCTION_CLOSURE over a copy of
 * that array. It then applies the closure to args through APPLY and returns the result.
 */
package org.jallelix.lisp;

// Applies a closure over (args next-emfun) to args.
public final class NextEmfunctionApplier extends CompiledPrimitive
{
  static final Symbol APPLY_SYMBOL =
    (Symbol) Symbol.APPLY;

  public final LispObject execute(LispObject args, LispObject next)
  {
    final LispThread thread = LispThread.currentThread();
    final ClosureBinding[] ctx = { new ClosureBinding(args), new ClosureBinding(next) };
    final CompiledClosure closure = (CompiledClosure) NEXT_EMFUNCTION_CLOSURE;
    ClosureBinding[] copiedCtx = new ClosureBinding[2];
    // System.arraycopy copies only references. The closure's array therefore holds the same two
    // ClosureBinding objects as ctx.
    System.arraycopy(ctx, 0, copiedCtx, 0, 2);
    LispObject cl = Lisp.makeCompiledClosure(closure, copiedCtx);
    // ctx[0] is the binding made from args, so APPLY spreads its value as the closure's arguments
    // instead of passing it as one list.
    return thread.execute(APPLY_SYMBOL, cl, ctx[0].value);    
  }

  static final LispObject NEXT_EMFUNCTION_CLOSURE = new NextEmfunctionClosure();
  static final LispObject NEXT_METHOD_AVAILABLE = new NextMethodAvailablePredicate();
  static final LispObject NEXT_METHOD_INVOKER = new NextMethodInvoker();

  public NextEmfunctionApplier()
  {
    super(Lisp.NIL,
          Lisp.readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));
  }
}
