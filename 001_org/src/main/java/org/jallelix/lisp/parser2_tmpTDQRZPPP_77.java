package org.jallelix.lisp;

/**
 * Pushes the second element of the first argument onto a closed-over list
 * and returns all five arguments as a list.
 */
public final class parser2_tmpTDQRZPPP_77 extends CompiledClosure
{

  final static Symbol LIST_SYM = Symbol.LIST;

  public final LispObject execute (LispObject tree0, LispObject gen, LispObject tree1,
                                   LispObject item, LispObject extra)
  {
    LispThread thread = LispThread.currentThread();
    final ClosureBinding[] ctx = this.ctx;
    // Takes the second element of the first argument; with a list shorter than two this gives NIL,
    // and that NIL is pushed too.
    LispObject option = tree0.cadr();
    LispObject itemsResult = new Cons(option, ctx[1].value);
    ctx[1].value = itemsResult;
    // The arguments go back unchanged, in order, so the caller sees this callback as transparent.
    return (thread.execute(LIST_SYM, tree0, gen, tree1, item, extra));
  }

  public parser2_tmpTDQRZPPP_77() {
      this(new ArgumentListProcessor(null, 5, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
  }

  private parser2_tmpTDQRZPPP_77(ArgumentListProcessor processor) {
      super(processor);
      processor.setFunction(this);
  }

}
