/*
 * Test function for LEAVES with nested list heads. It checks that a list head is skipped when the
 * list has more elements. It also checks that a lone list element goes to RANGE-MAX.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class versions_tmp5YQ1YEH2_13 extends CompiledPrimitive
{
  static final Symbol IS_SYMBOL
    = internInPackage("IS", "FCDB");

  static final Symbol LEAVES_SYMBOL
    = internInPackage("LEAVES", "FCDB");

  static final LispObject TREE_A
    = readObjectFromString("(1 ((2 3) 4))");

  static final LispObject EXPECTED_A
    = readObjectFromString("(4)");

  static final LispObject TREE_B
    = readObjectFromString("(1 ((2 3)))");

  static final LispObject EXPECTED_B
    = readObjectFromString("(3)");

  

  public versions_tmp5YQ1YEH2_13()
  {
    super(internInPackage("LEAVES2-TEST", "FCDB"), NIL);
  }


  @Override
  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    // The child ((2 3) 4) has more than one element, so its head (2 3) is dropped and only 4
    // remains.
    LispObject actual = thread.execute(LEAVES_SYMBOL,
				       TREE_A);
    thread._values = null;
    thread.execute(IS_SYMBOL, actual, EXPECTED_A);
    thread._values = null;
    // The child ((2 3)) has one element, so the result is the RANGE-MAX of (2 3), expected to be
    // 3.
    actual = thread.execute(LEAVES_SYMBOL,
			    TREE_B);
    thread._values = null;
    return thread.execute(IS_SYMBOL, actual, EXPECTED_B);
  }
}
