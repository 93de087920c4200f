/*
 * Callback made by parser2_tmpTDQRZPPP_81 for (UNIQUE-SPECIFICATION 1) matches. It pushes the
 * current name list from binding 2 onto binding 1 and returns the new list.
 */
package org.jallelix.lisp;

public final class parser2_tmpTDQRZPPP_83 extends CompiledClosure
{

  public final LispObject execute (LispObject[] args)
  {
    processArgs(args, null);
    final ClosureBinding[] ctx = this.ctx;
    LispObject pSName = ctx[2].value;
    // Binding 1 is shared with parser2_tmpTDQRZPPP_80 and becomes its second result list.
    LispObject itemsResult = new Cons(pSName, ctx[1].value);
    ctx[1].value = itemsResult;
    return itemsResult; 
  }

  public parser2_tmpTDQRZPPP_83() {
      this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, Lisp.T));
  }

  private parser2_tmpTDQRZPPP_83(ArgumentListProcessor processor) {
      super(processor);
      processor.setFunction(this);
  }
}
