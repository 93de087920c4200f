/*
 * Closure that pushes its first argument onto the list in the shared binding ctx[0], newest first,
 * and returns NIL.
 */
package org.jallelix.lisp;

public final class dir_tmp9GRPL217_81 extends CompiledClosure {
  @Override
  public final LispObject execute(LispObject arg0, LispObject arg1) {
    // Push the first argument onto the list in ctx[0]; the second is ignored.
    final ClosureBinding[] ctx = this.ctx;
    final LispObject list = ctx[0].value;
    // Writing back into ctx[0].value rather than a local keeps each push visible to later calls
    // and to other holders of that binding.
    ctx[0].value = new Cons(arg0, list);
    return Lisp.NIL;
  }

  public dir_tmp9GRPL217_81() {
    this(new ArgumentListProcessor(null, 2,
      new ArgumentListProcessor.OptionalParam[] {}, new ArgumentListProcessor.KeywordParam[] {}, false,
      false, null));
  }

  private dir_tmp9GRPL217_81(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }
}
