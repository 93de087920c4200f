/*
 * Each call builds a new closure over the shared clos_724 object with a one-element binding array,
 * then applies that closure to the method's argument list and returns its result.
 */
package org.jallelix.lisp;

// Method function for update-instance-for-different-class: applies a fresh
// closure over clos_724 to ARGS.
public final class clos_723 extends CompiledPrimitive
{
  // Symbols.
  static final LispObject INNER_FUNCTION = new clos_724();
  static final Symbol APPLY = Symbol.APPLY;

  public clos_723()
  {
    super(Lisp.NIL,
        Lisp.readObjectFromString("(ARGS NEXT-EMFUN)"));
  }

    public final LispObject execute(LispObject args, LispObject nextEmfun)
  {
    LispThread thread = LispThread.currentThread();
    // clos_724 replaces its copy of slot 0 with its first argument on entry, so the null binding
    // only gives the closure an array of the size it expects.
    ClosureBinding[] ctx = new ClosureBinding[1];
    ctx[0] = new ClosureBinding(null);
    
    Symbol apply = APPLY;
    CompiledClosure closure = (CompiledClosure)INNER_FUNCTION;
    ClosureBinding[] closureBindings = new ClosureBinding[1];
    System.arraycopy(ctx, 0, closureBindings, 0, 1);
    			
    return thread.execute(apply, Lisp.makeCompiledClosure(closure, closureBindings), args);
  }
}
