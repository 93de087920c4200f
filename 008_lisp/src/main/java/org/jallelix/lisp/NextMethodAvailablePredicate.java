/*
 * Answers whether a next method exists by testing the closure's second binding: T when it holds a
 * value other than NIL. The constructor builds an argument processor with empty optional and
 * keyword parameter lists and links that processor back to this object.
 */
package org.jallelix.lisp;

public final class NextMethodAvailablePredicate extends CompiledClosure
{
  // T when a next method is available.
  public final LispObject execute()
  {
    // Only NIL counts as absent. Any other value in the second binding gives T.
    return (ctx[1].value != Lisp.NIL) ? Lisp.T : Lisp.NIL;
  }

  public NextMethodAvailablePredicate()
  {
    this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[] {},
                                   new ArgumentListProcessor.KeywordParam[] {}, false, false, null));
  }

  private NextMethodAvailablePredicate(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
