/*
 * Defines LEAVES-ORIG, a recursive leaf collector. NIL gives NIL, and a one-element list comes
 * back as it is. An atom is wrapped into a one-element list and handled again. For a longer list
 * the first element is dropped, each later element is processed recursively, and the results are
 * concatenated with REDUCE and APPEND.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class versions_tmp5YQ1YEH2_10 extends CompiledPrimitive
{
  static final Symbol INITIAL_VALUE_KEY
    = internKeyword("INITIAL-VALUE");

  static final Symbol FROM_END_KEY
    = Keyword.FROM_END;

  static final Symbol REDUCE_SYMBOL
    = Symbol.REDUCE;
  

  public versions_tmp5YQ1YEH2_10()
  {
    super(internInPackage("LEAVES-ORIG", "FCDB"), 
	  readObjectFromString("(TREE)"));
    // The static field is assigned on each construction and stays null until an instance exists.
    APPEND_FUNCTION = Symbol.APPEND.getSymbolFunctionOrDie().resolve();
  }

  static LispObject APPEND_FUNCTION = null;

  @Override
  public final LispObject execute(LispObject tree)
  {
    LispThread thread = LispThread.currentThread();
    LispObject rest;
    if (tree == NIL)
      return NIL;
    if ((tree instanceof Cons))
    {
      rest = tree.cdr();

      if (rest == NIL)
	return tree;

      Symbol reduceSymbol = REDUCE_SYMBOL;
      LispObject appendFunction = APPEND_FUNCTION;
      LispObject remaining = rest;
      LispObject head = new Cons(NIL);
      LispObject tail = head;

      // collect the leaves of each subtree, then append them all
      for (;;)
      {
	if (remaining == NIL)
	{
	  thread._values = null;
	  // Runs from the end with initial value NIL, so (1 (2 3 4) (5 6)) gives (3 4) and (6), which
	  // are joined into (3 4 6).
	  return thread.execute(reduceSymbol, appendFunction, head.cdr(), INITIAL_VALUE_KEY, NIL, FROM_END_KEY, T);
	}
	// The recursion calls this same function through the thread.
	LispObject cell = new Cons(thread.execute(this, remaining.car()));
	tail.setCdr(cell);
	tail = cell;

	remaining = remaining.cdr();
	if (interrupted)
	  handleInterrupt();
      }
    }
    // An atom such as 7 becomes (7), which the one-element case returns as it is.
    LispObject wrappedTree = new Cons(tree);

    return thread.execute(this, wrappedTree);
  }
}
