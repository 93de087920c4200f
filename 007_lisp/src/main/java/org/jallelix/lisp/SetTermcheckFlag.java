/*
 * Init step for the checked two-way alternation. It sets the flag in slot 2 back to T, so the next
 * match call takes the outer path that empties the position tables, and it returns T.
 */
package org.jallelix.lisp;

public final class SetTermcheckFlag extends CompiledClosure {
  public final LispObject execute() {
    ClosureBinding[] ctx = super.ctx;
    Symbol truth = T;
    ctx[2].value = truth;
    return truth;
  }
  
  public SetTermcheckFlag() {
    this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
  }

  // the processor has to know the function it belongs to
  private SetTermcheckFlag(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }
  
}
