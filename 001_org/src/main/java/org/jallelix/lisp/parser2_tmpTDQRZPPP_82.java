/*
 * Callback made by parser2_tmpTDQRZPPP_81 for (UNIQUE-SPECIFICATION 0) matches. It takes any
 * arguments.
 */
package org.jallelix.lisp;

public final class parser2_tmpTDQRZPPP_82 extends CompiledClosure
{

  /**
   * Pushes the third closure value onto the first closure list; the
   * arguments are ignored.
   */
  public final LispObject execute (LispObject[] args)
  {
    processArgs(args, null);
    final ClosureBinding[] ctx = this.ctx;
    LispObject pCName = ctx[2].value;
    // Binding 0 is the shared object created in parser2_tmpTDQRZPPP_80, so this push extends that
    // function's first result list. Binding 2 holds the current constraint's names.
    LispObject itemsResult = new Cons(pCName, ctx[0].value);
    ctx[0].value = itemsResult;
    return itemsResult; 
  }

  public parser2_tmpTDQRZPPP_82() {
      this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, Lisp.T));
  }

  private parser2_tmpTDQRZPPP_82(ArgumentListProcessor processor) {
      super(processor);
      processor.setFunction(this);
  }
}
