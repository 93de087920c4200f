/*
 * Tries two continuations in turn at one position, with no bookkeeping against repeated visits.
 * The continuation in slot 0 is called for its effect and its result dropped, then the result of
 * the continuation in slot 1 is returned.
 */
package org.jallelix.lisp;

public final class AltNoTermcheckBody extends CompiledClosure {
  public final LispObject execute (LispObject arg) {
    final LispThread thread = LispThread.currentThread();
    ClosureBinding[] ctx = super.ctx;
    int arg_int = arg.intValue();

    LispObject passedarg = LispInteger.getInstance(arg_int);

    ctx[0].value.execute(passedarg);
    thread.clearValues();

    return ctx[1].value.execute(passedarg);
  }

  
  public AltNoTermcheckBody() {
    this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
  }

  // the processor has to know the function it belongs to
  private AltNoTermcheckBody(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }
  
};
