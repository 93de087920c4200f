/*
 * Callback for CONSTRAINT-COLUMN-NAMES that pushes each matched value onto binding 0.
 */
package org.jallelix.lisp;

public final class parser2_tmpTDQRZPPP_85 extends CompiledClosure
{

  /**
   * Pushes the argument onto the first closure list.
   */
  public final LispObject execute (LispObject idVal)
  {
    final ClosureBinding[] ctx = this.ctx;
    // Values land newest first; for matches A then B the list is (B A), which the caller reverses
    // to (A B).
    LispObject itemsResult = new Cons(idVal, ctx[0].value);
    ctx[0].value = itemsResult;
    return itemsResult; 
  }

  public parser2_tmpTDQRZPPP_85() {
      this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
  }

  private parser2_tmpTDQRZPPP_85(ArgumentListProcessor processor) {
      super(processor);
      processor.setFunction(this);
  }
}
