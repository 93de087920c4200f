/*
 * Closure over a default argument in ctx[0] and a next function in ctx[1] that calls the next
 * function with one argument, or signals an error with a fixed message when ctx[1] is NIL.
 */
package org.jallelix.lisp;

public final class dir_tmp9GRPL217_75 extends CompiledClosure {
  static final AbstractString NO_NEXT_METHOD_MESSAGE =
    new SimpleString("No next method for generic function.");
  static final Symbol ERROR = Symbol.ERROR;

  @Override
  public final LispObject execute(LispObject[] args) {
    // Call the next method with the given arguments, or with the original
    // ones when none are given.
    LispObject[] args$ = processArgs(args, null);
    final LispThread thread = LispThread.currentThread();
    final ClosureBinding[] ctx = this.ctx;
    if (ctx[1].value==Lisp.NIL)
      return thread.execute(ERROR, NO_NEXT_METHOD_MESSAGE);
    // Only args$[0] is forwarded. When it is NIL, ctx[0].value is passed instead, so an explicit
    // NIL first argument acts the same as the default.
    return thread.execute(ctx[1].value,
                          args$[0] != Lisp.NIL
                          ? args$[0]
                          : ctx[0].value);
  }

  public dir_tmp9GRPL217_75() {
    this(new ArgumentListProcessor(null, 0,
      new ArgumentListProcessor.OptionalParam[] {}, new ArgumentListProcessor.KeywordParam[] {}, false,
      false, Lisp.T));
  }

  private dir_tmp9GRPL217_75(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }
}
