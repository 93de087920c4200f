/*
 * ERROR handler closure used by FCFS CONNECT. It takes the signalled condition, stores it in the
 * shared ctx[0] slot and makes a non-local GO to RETURN_TAG in the tagbody object held in ctx[1],
 * unwinding out of DISCONNECT.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class net_tmpUN4V7WCC_12 extends CompiledClosure {
  public net_tmpUN4V7WCC_12() {
    this(new ArgumentListProcessor(null, 1,
                                   new ArgumentListProcessor.OptionalParam[0],
                                   new ArgumentListProcessor.KeywordParam[0],
                                   false, false, null));
  }

  private net_tmpUN4V7WCC_12(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }

  /**
   * Fetched the same way as in CONNECT, so both classes hold the identical tag.
   */
  static final Symbol RETURN_TAG = (Symbol) Load.getUninternedSymbol(0);

  @Override
  public LispObject execute(LispObject arg) {
    ClosureBinding[] ctx = this.ctx;
    ctx[0].value = arg;
    return nonLocalGo(ctx[1].value, RETURN_TAG);
  }
}
