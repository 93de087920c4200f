/*
 * Passes the metaobject and the list of remaining arguments into new ClosureBindings. It then
 * calls MOP MAP-DEPENDENTS on the metaobject with a fresh closure built from
 * UpdateDependentClosure over those bindings. That inner closure reads ctx[0] as the metaobject
 * and ctx[1] as the argument list, so the binding order here must match it.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Calls UPDATE-DEPENDENT for every dependent of the metaobject, passing the remaining arguments.
public final class MapDependentsClosure extends CompiledClosure {

  @Override
  public LispObject execute(LispObject[] args)
  {
    LispObject[] prefix = processArgs(args, null);
    LispThread thread = LispThread.currentThread();
    ClosureBinding[] prefixCtx = new ClosureBinding[2];
    // The copy needs ctx to hold at least two bindings, or arraycopy throws
    // IndexOutOfBoundsException; both copied slots are replaced right away.
    System.arraycopy(ctx, 0, prefixCtx, 0, 2);
    prefixCtx[0] = new ClosureBinding(prefix[0]);
    prefixCtx[1] = new ClosureBinding(prefix[1]);
    Symbol comma = MAP_DEPENDENTS;
    LispObject comma2 = prefixCtx[0].value;
    CompiledClosure comma3 = (CompiledClosure) UPDATE_DEPENDENT_CLOSURE;
    ClosureBinding[] comma4 = new ClosureBinding[2];
    // The inner closure gets its own array, which holds the same two binding objects.
    System.arraycopy(prefixCtx, 0, comma4, 0, 2);
    return thread.execute(comma, comma2, makeCompiledClosure(comma3, comma4));
  }

  public MapDependentsClosure()
  {
    this(new ArgumentListProcessor(null, 1,
                                   new ArgumentListProcessor.OptionalParam[0],
                                   new ArgumentListProcessor.KeywordParam[0],
                                   false,
                                   false,
                                   T));
  }

  private MapDependentsClosure(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }

  private static final Symbol MAP_DEPENDENTS =
    internInPackage("MAP-DEPENDENTS", "MOP");

  private static final LispObject UPDATE_DEPENDENT_CLOSURE =
    new UpdateDependentClosure();
}
