/*
 * Builds the normalized tree shape without Java recursion. A pending list holds the nodes still to
 * visit, each node's children followed by the marker read from *MARKER4*. The memory list is a
 * stack of partly built nodes. Visiting a node opens a frame holding its root and queues its
 * children, then the marker. Reaching the marker closes the top frame and pushes it onto its
 * parent frame. Example: (1 2 3) becomes (1 (2) (3)).
 */
package org.jallelix.lisp;

public final class NormalizeVersionTreePrimitive extends CompiledPrimitive
{
  static final Symbol MARKER4_SYMBOL = Lisp.internInPackage("*MARKER4*", "FCDB");
  static final Symbol APPEND_SYMBOL = Symbol.APPEND;
  // iterative normalize-version-tree: pending nodes on one stack, nodes
  // under construction on another; *marker4* closes a node

  @Override
  public final LispObject execute(LispObject first)
  {
    final LispThread thread = LispThread.currentThread();
    final LispObject pileMarker = MARKER4_SYMBOL.symbolValue(thread);
    final LispObject stack = new Cons(first);
    // Bottom frame: the finished root is pushed here, and the car of this frame is the result.
    final LispObject historyStack = new Cons(NIL);
    if (Lisp.interrupted) {
      Lisp.handleInterrupt();
    }
    LispObject memory           = historyStack;
    LispObject pendingCursor    = stack;
    LispObject appendResultLast = Lisp.NIL;
    while(pendingCursor != NIL) {
      final LispObject myBranch = pendingCursor.car();

      pendingCursor = pendingCursor.cdr();

      if (Lisp.interrupted)
        Lisp.handleInterrupt();

      final LispObject myBranchAsList = myBranch instanceof Cons
        ? myBranch
        : new Cons(myBranch);

      // The marker must be a cons: an atom taken from the pending list is first wrapped in a fresh
      // cons, and a fresh cons is never eql to the marker.
      if (pileMarker.eql(myBranchAsList))
      {
        // node finished: reverse its children and add it to its parent
        final LispObject finished = memory.car();
        memory = memory.cdr();
        // A frame collects children by pushing them on the front, so (x) with children c1 and c2
        // becomes (c2 c1 x); nreverse restores (x c1 c2). Only frames consed here are reversed.
        memory.setCar(new Cons(finished.nreverse(),
                               memory.car()));
        continue;
      }

      // visit the children, then the marker closing this node
      final Cons extraEntity = new Cons(MARKER4_SYMBOL.symbolValue(thread),
                                        pendingCursor);
      memory = new Cons(new Cons(myBranchAsList.car()),
                        memory);

      // APPEND copies the children list, so the input tree is not altered; for (1 2 3), pending
      // becomes (2 3 marker . rest).
      appendResultLast = thread.execute(APPEND_SYMBOL,
                                        myBranchAsList.cdr(),
                                        extraEntity);

      pendingCursor = appendResultLast;
    }

    thread._values = null;

    final LispObject resultRemainder = memory.car();

    final LispObject topComponent = resultRemainder.car();

    return topComponent;
  }

  public NormalizeVersionTreePrimitive()
  {
    super(Lisp.internInPackage("NORMALIZE-VERSION-TREE", "FCDB"), Lisp.readObjectFromString("(VERSIONS)"));
  }
}
