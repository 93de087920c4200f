/*
 * Closure of no arguments that returns T when the function held in ctx[1] is not NIL and NIL
 * otherwise, turning any non-NIL value into T.
 */
package org.jallelix.lisp;

public final class dir_tmp9GRPL217_76 extends CompiledClosure {
  @Override
  public final LispObject execute() {
    // Return true if call-next-method can be called from a generic
    // function.
    return ctx[1].value != Lisp.NIL ? Lisp.T : Lisp.NIL;
  }

  public dir_tmp9GRPL217_76() {
    this(new ArgumentListProcessor(null, 0,
      new ArgumentListProcessor.OptionalParam[] {}, new ArgumentListProcessor.KeywordParam[] {}, false,
      false, null));
  }

  private dir_tmp9GRPL217_76(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }
}
