/*
 * Closure of no arguments that answers T when its context index 1 is non-NIL, and NIL otherwise.
 * That index holds the next-method function captured by ApplyWithNextMethod.
 */
package org.jallelix.lisp;

public final class NextMethodPresentP extends CompiledClosure
{
  public NextMethodPresentP() {
    this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
  }

  private NextMethodPresentP(ArgumentListProcessor alp) {
    super(alp);
    alp.setFunction(this);
  }
  
  @Override
  public final LispObject execute() {
    return ctx[1].value == Lisp.NIL ? Lisp.NIL : Lisp.T;
  }
}
