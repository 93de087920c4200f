/*
 * Called once per sibling by TreePartsClosure. It conses the sibling's key (its root, or the
 * sibling itself if an atom) onto the ancestors' labels, taken as the cdr of the current label
 * tail. That entry is pushed onto the shared leaves binding, and the new list is also returned.
 */
package org.jallelix.lisp;

public final class TreePartsPushClosure extends CompiledClosure
{
  @Override
  public final LispObject execute(LispObject first)
  {
    final ClosureBinding[] bindings = ctx;
    // push (subtree-key . (cdr tail)) onto leaves
    return bindings[0].value = new Cons(new Cons(first instanceof Cons ? first.car() : first,
                                                 bindings[3].value.cdr()),
                                        bindings[0].value);
  }

  public TreePartsPushClosure()
  {
    this(new ArgumentListProcessor(null, 1,
                                   new ArgumentListProcessor.OptionalParam[0],
                                   new ArgumentListProcessor.KeywordParam[0],
                                   false, false, null));
  }

  private TreePartsPushClosure(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
