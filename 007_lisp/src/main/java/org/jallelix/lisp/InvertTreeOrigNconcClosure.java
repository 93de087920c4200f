/*
 * Reducer step of the tree inversion. It takes one child subtree and the paths already built for
 * the siblings after it, conses the child's root onto the closed-over path, inverts the child's
 * own children with that longer path, and puts those results in front of the collected ones.
 */
package org.jallelix.lisp;

public final class InvertTreeOrigNconcClosure extends CompiledClosure
{
  static final Symbol NCONC_SYMBOL = Symbol.NCONC;
  @Override
  public final LispObject execute(LispObject first, LispObject second)
  {
    final LispThread thread = LispThread.currentThread();
    final ClosureBinding[] bindings0 = ctx;
    // recurse into the subtree with its root pushed onto the path
    final CompiledClosure closure = (CompiledClosure) InvertTreeOrigPrimitive.INVERT_CLOSURE;
    final ClosureBinding[] bindings = new ClosureBinding[1];
    System.arraycopy(bindings0,
                     0,
                     bindings,
                     0,
                     1);
    final LispObject invert = Lisp.makeCompiledClosure(closure, bindings);
    // Sibling paths share this tail, so (2 1) and (3 1) end in the same (1) cell; first must be a
    // list whose car is the node.
    final Cons path = new Cons(first.car(),
                               bindings0[0].value);
    final LispObject inverted = invert.execute(path,
                                               first.cdr());
    thread._values = null;
    // NCONC links the last cell of inverted to second without copying.
    return thread.execute(NCONC_SYMBOL, inverted, second);
  }

  public InvertTreeOrigNconcClosure()
  {
    this(new ArgumentListProcessor(null, 2,
                                   new ArgumentListProcessor.OptionalParam[0],
                                   new ArgumentListProcessor.KeywordParam[0],
                                   false, false, null));
  }

  private InvertTreeOrigNconcClosure(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
