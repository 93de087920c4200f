package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Applies UPDATE-DEPENDENT to the captured metaobject, the dependent and the captured arguments.
public final class UpdateDependentClosure extends CompiledClosure {

  /**
   * Takes exactly one argument, the dependent, supplied by MAP-DEPENDENTS.
   */
  @Override
  public LispObject execute(LispObject arg)
  {
    LispThread thread = LispThread.currentThread();
    // ctx[1] holds the captured argument list; APPLY spreads it after the dependent.
    return thread.execute(Symbol.APPLY, UPDATE_DEPENDENT, ctx[0].value, arg, ctx[1].value);
  }

  public UpdateDependentClosure()
  {
    this(new ArgumentListProcessor(null, 1,
                                   new ArgumentListProcessor.OptionalParam[0],
                                   new ArgumentListProcessor.KeywordParam[0],
                                   false,
                                   false,
                                   null));
  }

  private UpdateDependentClosure(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }

  private static final Symbol UPDATE_DEPENDENT =
    internInPackage("UPDATE-DEPENDENT", "MOP");
}
