/*
 * Runs two checks of CLONE with V set to 5. TREE_A's clone is passed to IS with TREE_B, then
 * TREE_C's clone with TREE_D. Only CLONE's primary value, the rebuilt tree, reaches IS. Only the
 * second IS result is returned; the first is discarded.
 */
package org.jallelix.lisp;

public final class CloneTest extends CompiledPrimitive
{
  static final Symbol IS_SYMBOL = Lisp.internInPackage("IS", "FCDB");
  static final Symbol CLONE_SYMBOL = Lisp.internInPackage("CLONE", "FCDB");
  static final LispObject TREE_A =
    Lisp.readObjectFromString("(1 2 (3 (4 5)))");
  static final LispObject TREE_B =
    Lisp.readObjectFromString("(1 (2) (3 (4 (5 6 7))))");
  static final LispObject TREE_C =
    Lisp.readObjectFromString("(1 2 ((3 5)))");
  static final LispObject TREE_D =
    Lisp.readObjectFromString("(1 (2) ((3 5) 6 7))");
  /**
   * Passed as V, not as a counter; CLONE takes its counter from MAX-VERSION.
   */
  static final LispInteger COUNT_ARG = Fixnum.constants[5];

  public CloneTest()
  {
    super(Lisp.internInPackage("CLONE-TEST", "FCDB"),
          Lisp.NIL);                // no args
  }

  @Override
  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    Symbol is_fn = IS_SYMBOL;
    LispObject clonedA = thread.execute(CLONE_SYMBOL, TREE_A, COUNT_ARG);
    thread._values = null;
    thread.execute(is_fn, clonedA, TREE_B);
    thread._values = null;

    is_fn = IS_SYMBOL;
    LispObject clonedC = thread.execute(CLONE_SYMBOL, TREE_C, COUNT_ARG);
    thread._values = null;
    LispObject result =
      thread.execute(is_fn, clonedC, TREE_D);
    return result;
  }
}
