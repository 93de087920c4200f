/*
 * Builds a DELETE FROM form. It asks COW-PREDICATE for a condition from the closure's first
 * captured binding and the current value of *P-CAT*, then returns the spliced list wrapped in a
 * one-element list.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class transformer_tmpJE1MKS8D_70 extends CompiledClosure {
  static final Symbol BACKQ_LIST_STAR =
      internInPackage("BACKQ-LIST*", "SYSTEM");
  static final Symbol DELETE =
      Symbol.DELETE;
  static final Symbol FROM =
      internInPackage("FROM", "FCDB");
  static final Symbol AND =
      Symbol.AND;
  static final Symbol COW_PREDICATE =
      internInPackage("COW-PREDICATE", "FCDB");
  static final Symbol P_CAT =
      internInPackage("*P-CAT*", "FCDB");

  public transformer_tmpJE1MKS8D_70() {
    super(new ArgumentListProcessor(null, 4, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
    getArgumentListProcessor().setFunction(this);
  }

  @Override
  public LispObject execute(LispObject first, LispObject second,
                            LispObject third, LispObject fourth)
  {
    LispThread thread = LispThread.currentThread();
    ClosureBinding[] ctx = this.ctx;
    // ctx[0] is read when the function runs, not when the closure is made, so the predicate sees
    // the binding's current value.
    LispObject cow_predicate = thread.execute(COW_PREDICATE, ctx[0].value,
                                              P_CAT.symbolValue(thread));
    thread._values = null;
    // BACKQ-LIST* makes cow_predicate the tail of the list, so a predicate (P Q) gives (DELETE
    // FROM third fourth AND P Q).
    return new Cons(thread.execute(BACKQ_LIST_STAR, DELETE, FROM, third,
                                   fourth, AND, cow_predicate));
  }
}
