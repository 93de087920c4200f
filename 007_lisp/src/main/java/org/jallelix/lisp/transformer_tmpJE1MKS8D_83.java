/*
 * CREATE-TABLE-CANDIDATE-KEYS runs TRANSFORM-1 over TREE with a transformer_tmpJE1MKS8D_84
 * closure, which pushes column lists onto bindings 0 and 1. It then returns both lists, in
 * encounter order, as the two-element (UNIQS PRIMS) shape that FIRST-KEY destructures.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_83 extends CompiledPrimitive
{
  final static LispObject UNIQUE_CONSTRAINT_SPEC_OBJ =
    Lisp.readObjectFromString("(UNIQUE-CONSTRAINT-DEFINITION 0)");

  final static Symbol TRANSFORM_1_SYM =
    Lisp.internInPackage("TRANSFORM-1", "FCDB");

  final static LispObject CLOSURE_FN = new transformer_tmpJE1MKS8D_84();

  public final LispObject execute(final LispObject tree)
  {
    final LispThread thread = LispThread.currentThread();

    // Slots 0 and 1 are the accumulators shared with the closure; slot 2 is a placeholder, because
    // the closure replaces it in its own copy.
    final ClosureBinding[]
      ctx = { new ClosureBinding(Lisp.NIL),
	      new ClosureBinding(Lisp.NIL),
	      new ClosureBinding(null) };

    thread.execute(TRANSFORM_1_SYM,
		   tree,
		   UNIQUE_CONSTRAINT_SPEC_OBJ,
		   makeCompiledClosure((CompiledClosure) CLOSURE_FN, ctx));
    thread.clearValues();

    final LispObject lists =
      new Cons(ctx[0].value, new Cons(ctx[1].value));

    // A dummy head lets every list be appended the same way, including the first.
    final LispObject result = new Cons(Lisp.NIL);

    Cons lastCons = (Cons) result;
    LispObject run = lists;

    while (run != Lisp.NIL)
      {
	final LispObject eachList = ((Cons) run).car; // we know that run is cons

	// nreverse restores push order: pushes of A then B leave (B A), which comes out as (A B).
	lastCons = (Cons) (lastCons.cdr = new Cons(eachList.nreverse()));
	run = ((Cons) run).cdr;

	if (Lisp.interrupted)
	  Lisp.handleInterrupt();
      }

    // cut off the leading list nil placeholder
    return result.cdr();
  }

  public transformer_tmpJE1MKS8D_83()
  {
    super(Lisp.internInPackage("CREATE-TABLE-CANDIDATE-KEYS", "FCDB"),
	  Lisp.readObjectFromString("(TREE)"));
  }
}
