/*
 * Closure that ignores its arguments and pushes the column list in captured binding 2 onto the
 * list in binding 0, storing and returning the new list.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_85 extends CompiledClosure
{
  @Override
      public final LispObject execute(final LispObject[] args) {
    // The argument values are not read after processArgs.
    processArgs(args, null);
    final Cons result = new Cons(ctx[2].value, ctx[0].value);
    ctx[0].value = result;
    return result;
  }

  public transformer_tmpJE1MKS8D_85()
  {
    this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[]{}, new ArgumentListProcessor.KeywordParam[]{}, false, false, Lisp.T));
  }

  private transformer_tmpJE1MKS8D_85(final ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
