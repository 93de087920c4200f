/*
 * Predicate closure with no required arguments: it yields T when its captured binding ctx[1] holds
 * any non-NIL value, and NIL otherwise.
 */
package org.jallelix.lisp;

public final class ptree_tmpP1QVPN7W_5 extends CompiledClosure
{
  // Arity.
  public ptree_tmpP1QVPN7W_5()
  {
    this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[0],
                                   new ArgumentListProcessor.KeywordParam[0], false, false,
                                   null));
  }

  private ptree_tmpP1QVPN7W_5(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }

  public final LispObject execute()
  {
    // Any non-NIL value, not just T, maps to T.
    if (ctx[1].value != Lisp.NIL)
      return Lisp.T;
    return Lisp.NIL;
  }

}
