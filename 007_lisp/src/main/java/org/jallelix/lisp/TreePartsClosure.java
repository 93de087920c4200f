/*
 * Per-level step of TREE-PARTS, called by MAPL with a tail of the reversed path without its first
 * element and a tail of the node labels. The two lists are one step apart, so the first argument's
 * car is a parent subtree and the second's car is the label of the path node below it. The step
 * records the parent's other children as leaves, then adds the parent's label to buddies or to
 * path.
 */
package org.jallelix.lisp;

import java.util.Arrays;

public final class TreePartsClosure extends CompiledClosure
{
  // mapl function of tree-parts
  static final Symbol CAAR_SYMBOL = Symbol.CAAR;
  static final Symbol OFFSHOOTS_SYMBOL = Lisp.internInPackage("OFFSHOOTS1", "FCDB");
  static final LispObject PUSH_CLOSURE = new TreePartsPushClosure();
  @Override
  public final LispObject execute(LispObject first, LispObject second)
  {
    final LispThread thread = LispThread.currentThread();
    // Slots 0 to 2 (leaves, path, buddies) hold the same binding objects as TreePartsPrimitive, so
    // assignments made here are visible there.
    final ClosureBinding[] bindings = new ClosureBinding[4];
    System.arraycopy(ctx, 0, bindings, 0, 3);
    bindings[3] = new ClosureBinding(second);
    // OFFSHOOTS1 drops the child that lies on the path, leaving its siblings.
    LispObject pending = thread.execute(OFFSHOOTS_SYMBOL,
                                        first.car(),
                                        bindings[3].value.car());
    thread._values = null;
    // mapc over the offshoots
    while (pending != NIL)
    {
      final LispObject push = Lisp.makeCompiledClosure(PUSH_CLOSURE,
                                                       Arrays.copyOf(bindings,
                                                                     bindings.length));
      thread.execute(push, pending.car());
      thread._values = null;
      pending = pending.cdr();
      if (Lisp.interrupted) {
        Lisp.handleInterrupt();
      }
    }

    thread._values = null;
    // This test runs after this level's siblings were pushed, so once any sibling exists every
    // higher ancestor goes to buddies. For leaf 3 in (1 2 3 4), siblings 2 and 4 put root 1 in
    // buddies and path stays (3).
    if (bindings[0].value != NIL)
    {
      // leaves already found: push onto buddies
      final LispObject newPending = new Cons(thread.execute(CAAR_SYMBOL, first),
                                             bindings[2].value);
      bindings[2].value = newPending;
      return newPending;
    }
    else
    {
      // no leaves yet: push onto the path
      final LispObject newPending = new Cons(thread.execute(CAAR_SYMBOL, first),
                                             bindings[1].value);
      bindings[1].value = newPending;
      return newPending;
    }
  }

  public TreePartsClosure()
  {
    this(new ArgumentListProcessor(null, 2,
                                   new ArgumentListProcessor.OptionalParam[0],
                                   new ArgumentListProcessor.KeywordParam[0],
                                   false, false, null));
  }

  private TreePartsClosure(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
