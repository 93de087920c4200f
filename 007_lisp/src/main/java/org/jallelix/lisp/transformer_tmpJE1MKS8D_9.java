/*
 * TRANSFORM-ALT tries each pair in SPECS in order, passing its first element to NODE-MATCH. At the
 * first match it returns TREE's head consed onto the pair's second element applied to TREE's
 * remaining elements; if nothing matches, TREE comes back unchanged.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_9 extends CompiledPrimitive
{
  final static Symbol CAAR_SYM = Symbol.CAAR;
  final static Symbol APPLY_SYM = Symbol.APPLY;
  final static Symbol CADAR_SYM = Symbol.CADAR;

  final static Symbol NODE_MATCH_SYM =
    Lisp.internInPackage("NODE-MATCH", "FCDB");

  public final LispObject execute(final LispObject tree, final LispObject specs)
  {
    final LispThread thread = LispThread.currentThread();

    if (specs == Lisp.NIL)
      return tree;

    LispObject result = thread.execute(NODE_MATCH_SYM,
				       tree,
				       thread.execute(CAAR_SYM, specs));

    thread.clearValues();

    if (result != Lisp.NIL)
      {
	final LispObject head = tree.car();

	result = thread.execute(APPLY_SYM,
				thread.execute(CADAR_SYM, specs),
				tree.cdr());

	thread.clearValues();

	return new Cons(head, result);
      }

    // no match: try the remaining specs
    return thread.execute(this, tree, specs.cdr());
  }

  public transformer_tmpJE1MKS8D_9()
  {
    super(Lisp.internInPackage("TRANSFORM-ALT", "FCDB"),
	  Lisp.readObjectFromString("(TREE SPECS)"));
  }
}
