/*
 * Defines LEAVES, an iterative leaf collector that uses an explicit stack. An atom is kept as a
 * leaf. A one-element list adds the RANGE-MAX of its only element. A longer list has its first
 * element dropped, and its remaining elements are pushed to be visited next in order. Leaves
 * gather in reverse and are put in order at the end.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class versions_tmp5YQ1YEH2_11 extends CompiledPrimitive
{
  static final Symbol RANGE_MAX_SYMBOL
    = internInPackage("RANGE-MAX", "FCDB");

  static final Symbol APPEND_SYMBOL
    = Symbol.APPEND;
  

  public versions_tmp5YQ1YEH2_11()
  {
    super(internInPackage("LEAVES", "FCDB"), readObjectFromString("(VERSIONS)"));
  }


  @Override
  public final LispObject execute(LispObject versions)
  {
    LispThread thread = LispThread.currentThread();
    if (versions != NIL)
    {
      LispObject pending = new Cons(versions);
      LispObject leaves = NIL;
      if (interrupted)
	handleInterrupt();
      while (pending != NIL)
      {
	if (interrupted)
	  handleInterrupt();
	LispObject item = pending.car();

	pending = pending.cdr();

	LispObject node = item;
	// Atoms at the top or among children are kept as they are, so the input 1 gives (1).
	if (!(node instanceof Cons))
	{
	  leaves = new Cons(node, leaves);

	  continue;
	}
	// a node without children contributes the maximum of its range
	if (node.cdr() == NIL)
	{
	  LispObject maximum = thread.execute(RANGE_MAX_SYMBOL, node.car());
	  thread._values = null;

	  leaves = new Cons(maximum, leaves);

	}
	else
	{
	  // Children go to the front so the traversal stays depth-first and left to right.
	  pending = thread.execute(APPEND_SYMBOL, node.cdr(), pending);
	}
      }
      thread._values = null;
      // For example (1 (2 3 4) (5 6 (7 8 9))) gives (3 4 6 8 9).
      return leaves.nreverse();
    }
    return NIL;
  }
}
