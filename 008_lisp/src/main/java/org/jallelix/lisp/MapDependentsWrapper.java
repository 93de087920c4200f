/*
 * Method function that ignores nextEmfun. It pairs the shared MapDependentsClosure with a new
 * two-slot context and APPLYs the result to the method's argument list.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Method function: notifies the dependents of a metaobject via MAP-DEPENDENTS.
public final class MapDependentsWrapper extends CompiledPrimitive {

  private static final Symbol APPLY = Symbol.APPLY;

  @Override
  public LispObject execute(LispObject args, LispObject nextEmfun)
  {
    LispThread thread = LispThread.currentThread();
    // Both bindings start with null values. They only give the closure the two slots its arraycopy
    // needs, and the closure replaces them with the processed arguments before using them.
    ClosureBinding[] ctx = new ClosureBinding[] {
      new ClosureBinding(null), new ClosureBinding(null)
    };
    Symbol comma = APPLY;
    CompiledClosure comma2 = (CompiledClosure) MAP_DEPENDENTS_CLOSURE;
    ClosureBinding[] comma3 = new ClosureBinding[2];
    System.arraycopy(ctx, 0, comma3, 0, 2);
    return thread.execute(comma, makeCompiledClosure(comma2, comma3), args);
  }

  public MapDependentsWrapper()
  {
    super(NIL,
          readObjectFromString("(ARGS NEXT-EMFUN)"));
  }

  private static final LispObject MAP_DEPENDENTS_CLOSURE =
    new MapDependentsClosure();
}
