/*
 * Per-element step of the prefix-to-infix conversion: lists, NIL included, are passed to
 * PREFIX->INFIX with the operators in ctx[0], atoms are kept, and either result goes through
 * REMOVE-BRACKETS, so a converted list such as (X) collapses to X.
 */
package org.jallelix.lisp;

public final class infpre_tmpBVKW4DAU_9 extends CompiledClosure
{
  public infpre_tmpBVKW4DAU_9()
  {
    this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0],
                                   new ArgumentListProcessor.KeywordParam[0], false, false, null));
  }

  private infpre_tmpBVKW4DAU_9(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
  
  static final Symbol REMOVE_BRACKETS = Lisp.internInPackage("REMOVE-BRACKETS", "INFPRE");
  
  static final Symbol PREFIX_TO_INFIX = Lisp.internInPackage("PREFIX->INFIX", "INFPRE");
  
  
  
  @Override
  public final LispObject execute(LispObject elem)
  {
    final LispThread thread = LispThread.currentThread();
    final ClosureBinding[] ctx = this.ctx;
    final LispObject separators = ctx[0].value;
    LispObject curElem = elem;
    Symbol symbol1 = REMOVE_BRACKETS;
    LispObject function = elem.listp() ? thread.execute(PREFIX_TO_INFIX, curElem, separators) : curElem;
    thread._values = null;
    return thread.execute(symbol1, function);
  }
}
