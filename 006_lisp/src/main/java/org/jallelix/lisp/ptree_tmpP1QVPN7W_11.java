/*
 * Takes args and next-emfun and wraps each in a ClosureBinding. It creates a compiled closure from
 * the shared ptree_tmpP1QVPN7W_14 template with those two bindings, then calls apply with that
 * closure and args. It returns whatever apply yields.
 */
package org.jallelix.lisp;

// args next-emfun => values
// Applies a closure over ARGS and NEXT-EMFUN to ARGS.
public final class ptree_tmpP1QVPN7W_11 extends CompiledPrimitive {
  // ### apply
  static final Symbol APPLY = Symbol.APPLY;

  public ptree_tmpP1QVPN7W_11 () {
    super(Lisp.NIL, Lisp.readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));
  }
  
  @Override
  public LispObject execute(LispObject args, LispObject nextEmfun) {
    LispThread thread = LispThread.currentThread();
    ClosureBinding[] bindings = {new ClosureBinding(args),
                                 new ClosureBinding(nextEmfun)};
    // The copy gives the new closure its own bindings array, separate from the local one.
    ClosureBinding[] closureBindings = new ClosureBinding[2];
    System.arraycopy(bindings, 0, closureBindings, 0, 2);
    // bindings[0].value is args as passed in, so the closure is applied to the same argument list
    // it captured.
    return thread.execute(APPLY,
                          Lisp.makeCompiledClosure((CompiledClosure) APPLY_CLOSURE, closureBindings),
                          bindings[0].value);
  }

  /**
   * Template shared by every call; only the bindings differ from one closure to the next.
   */
  static final LispObject APPLY_CLOSURE = new ptree_tmpP1QVPN7W_14();
  
  static final LispObject FUNCTION_13 = new ptree_tmpP1QVPN7W_13();
  static final LispObject FUNCTION_12 = new ptree_tmpP1QVPN7W_12();
}
