package org.jallelix.lisp;

public final
class dir_tmp9GRPL217_81 extends CompiledClosure {
  /**
   * Pushes its first argument, the DIRENT the walk hands in, onto the captured list and ignores
   * the second, the stream. Returns NIL so that DIRENT-REC gets nothing from it.
   */
  public final LispObject execute(LispObject dirname, LispObject dirent)
  {
      ClosureBinding[] ctx = super.ctx;
      Cons cons = new Cons(dirname, ctx[0].value);
      ctx[0].value = cons;
      return Lisp.NIL;
  }
  public dir_tmp9GRPL217_81()
  {
    this(new ArgumentListProcessor(null, 2,
    new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
  }
  private dir_tmp9GRPL217_81(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
