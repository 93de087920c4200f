/*
 * MAPCAN callback for INSERT-BETWEEN returning a fresh list (separator element), with the
 * separator taken from ctx[0]; a fresh list matters because MAPCAN splices its results together
 * destructively.
 */
package org.jallelix.lisp;

public final class infpre_tmpBVKW4DAU_7 extends CompiledClosure
{
  public infpre_tmpBVKW4DAU_7()
  {
    this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0],
                                   new ArgumentListProcessor.KeywordParam[0], false, false, null));
  }

  private infpre_tmpBVKW4DAU_7(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
  
  
  @Override
  public final LispObject execute(LispObject element)
  {
    final ClosureBinding[] ctx = this.ctx;
    final LispObject separator = ctx[0].value;
    return new Cons(separator,new Cons(element));
  }
}
