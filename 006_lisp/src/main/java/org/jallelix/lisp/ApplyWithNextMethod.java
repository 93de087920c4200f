/*
 * Method function taking an argument list and the next effective-method function. It closes the
 * abort-aware close routine over both values and applies that closure to the argument list. That
 * routine can then reach the next method with the same arguments.
 */
package org.jallelix.lisp;

import java.util.Arrays;

public final class ApplyWithNextMethod extends CompiledPrimitive
{
  static final LispObject NEXT_PRESENT_CLOSURE = new NextMethodPresentP();
  static final LispObject NO_NEXT_METHOD_CLOSURE = new NoNextMethodError();
  static final LispObject ABORT_CLOSURE = new CloseAppendTailAbortable();
  static final Symbol APPLY_SYM = Symbol.APPLY;
  
  @Override
  public final LispObject execute(LispObject args, LispObject nextEmfun) {
          final LispThread thread = LispThread.currentThread();
          ClosureBinding[] bindings =
            new ClosureBinding[] {
              new ClosureBinding(args),
              new ClosureBinding(nextEmfun)
            };
        // Both bindings are copied into the closure's context. Index 0 holds the argument list and
        // index 1 the next-method function; CloseAppendTailAbortable and NoNextMethodError read
        // them by those indices.
        return thread.execute(APPLY_SYM,
          Lisp.makeCompiledClosure(
            (CompiledClosure)ABORT_CLOSURE,
            Arrays.copyOfRange(bindings, 0, 2)), bindings[0].value);
  }
  
  public ApplyWithNextMethod() {
    super(Lisp.NIL, Lisp.readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));
  }
}
