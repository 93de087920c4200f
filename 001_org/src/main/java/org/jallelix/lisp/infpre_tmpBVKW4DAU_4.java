/*
 * Per-element step of SEPARATE-TREE: ctx[0] holds the separator and ctx[1] the test captured by
 * that call; atoms come back unchanged, and conses recurse into SEPARATE-TREE with the same
 * separator and test so nested sublists are split too.
 */
package org.jallelix.lisp;

public final class infpre_tmpBVKW4DAU_4 extends CompiledClosure
{
  public infpre_tmpBVKW4DAU_4()
  {
    this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0],
                                   new ArgumentListProcessor.KeywordParam[0], false, false, null));
  }

  private infpre_tmpBVKW4DAU_4(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
  
  static final Symbol SEPARATE_TREE = Lisp.internInPackage("SEPARATE-TREE", "INFPRE");
  
  
  @Override
  public final LispObject execute(LispObject element)
  {
    final LispThread thread = LispThread.currentThread();
    final ClosureBinding[] ctx = this.ctx;
    if (!(element instanceof Cons)) {
      return element;
    } else {
      return thread.execute(SEPARATE_TREE, element,ctx[0].value,ctx[1].value);
    }
  }
}
