/*
 * Closure that pushes its one argument, a column name, onto the list in captured binding 0 and
 * returns the new list.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_88 extends CompiledClosure
{
  @Override
      public final LispObject execute(final LispObject columnName) {
    // Each call prepends, so names end up in reverse call order.
    final Cons result = new Cons(columnName, ctx[0].value);
    ctx[0].value = result;
    return result;
  }

  public transformer_tmpJE1MKS8D_88()
  {
    this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[]{}, new ArgumentListProcessor.KeywordParam[]{}, false, false, null));
  }

  private transformer_tmpJE1MKS8D_88(final ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
