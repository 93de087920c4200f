/*
 * Defines TREE-REV-PATH. It searches a tree depth-first for NODE and returns the chain of subtrees
 * from the match back to the root. An explicit stack holds the subtrees still to visit. The value
 * of *MARKER* is pushed after each subtree's children, so popping it pops that subtree from the
 * path. Search stops at the first match. If nothing matches, each pushed entry has been popped
 * again and the result is NIL.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class versions_tmp5YQ1YEH2_1 extends CompiledPrimitive
{
  static final Symbol CAAR_SYMBOL
    = Symbol.CAAR;

  static final Symbol LE_SYMBOL
    = Symbol.LE;

  static final Symbol APPEND_SYMBOL
    = Symbol.APPEND;

  static final Symbol MARKER_SYMBOL
    = internInPackage("*MARKER*", "FCDB");

  static final Symbol CADAR_SYMBOL
    = Symbol.CADAR;
  

  public versions_tmp5YQ1YEH2_1()
  {
    super(internInPackage("TREE-REV-PATH", "FCDB"), readObjectFromString("(NODE TREE)"));
  }


  @Override
  public final LispObject execute(LispObject node, LispObject tree)
  {
    LispThread thread = LispThread.currentThread();
    // The stack starts with the whole tree.
    LispObject pending = new Cons(tree);
    LispObject path = NIL;
    Symbol found = NIL;
    if (interrupted)
      handleInterrupt();
    while ((pending != NIL) && (found == NIL))
    {
      if (interrupted)
	handleInterrupt();
      LispObject item = pending.car();

      pending = pending.cdr();

      LispObject element = item;
      LispObject wrapped;
      if (!(element instanceof Cons))
	wrapped = new Cons(element);
      else
	wrapped = element;
      LispObject subtree = wrapped;
      // the marker ends a subtree, so its entry is popped from the path
      if (MARKER_SYMBOL.symbolValue(thread).eql(subtree))
      {
	path.car();
	path = path.cdr();
      }
      else
      {
	// The subtree's children go on the stack ahead of the marker, so they are all visited before
	// this subtree leaves the path.
	LispObject markedRest = new Cons(MARKER_SYMBOL.symbolValue(thread), pending);
	path = new Cons(subtree, path);
	pending = thread.execute(APPEND_SYMBOL, subtree.cdr(), markedRest);
	LispObject matched;
	// a cons head holds bounds that must enclose NODE
	if (subtree.car() instanceof Cons)
	{
	  // The match holds when CAAR <= NODE <= CADAR.
	  matched = thread.execute(LE_SYMBOL, thread.execute(CAAR_SYMBOL, subtree), node, thread.execute(CADAR_SYMBOL, subtree));

	}
	else
	{
	  matched = (node.EQL(subtree.car()));
	}
	// Setting the flag ends the loop before the children just pushed are visited.
	if (matched != NIL)
	  found = T;
      }
    }
    thread._values = null;
    return path;
  }
}
