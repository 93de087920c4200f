/*
 * Test function for LEAVES. It calls LEAVES on five inputs in turn and passes each result, with
 * its expected value, to IS. It returns what the last IS call returns.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class versions_tmp5YQ1YEH2_12 extends CompiledPrimitive
{
  static final Symbol IS_SYMBOL
    = internInPackage("IS", "FCDB");

  static final Symbol LEAVES_SYMBOL
    = internInPackage("LEAVES", "FCDB");

  static final LispObject TREE_1234
    = readObjectFromString("(1 2 3 4)");

  static final LispObject LEAVES_234
    = readObjectFromString("(2 3 4)");

  static final LispObject TREE_1
    = readObjectFromString("(1)");

  static final LispObject LEAVES_1
    = readObjectFromString("(1)");

  static final LispInteger ONE
    = Fixnum.constants[1];

  static final LispObject LEAVES_OF_INT_ONE
    = readObjectFromString("(1)");

  static final LispObject NESTED_TREE
    = readObjectFromString("(1 (2 3 4) (5 6 (7 8 9)))");

  static final LispObject NESTED_LEAVES_EXPECTED
    = readObjectFromString("(3 4 6 8 9)");

  

  public versions_tmp5YQ1YEH2_12()
  {
    super(internInPackage("LEAVES-TEST", "FCDB"), NIL);
  }


  @Override
  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    // The first element of a list is dropped, so (1 2 3 4) should give (2 3 4).
    LispObject actual = thread.execute(LEAVES_SYMBOL,
				       TREE_1234);
    thread._values = null;
    thread.execute(IS_SYMBOL, actual, LEAVES_234);
    // A one-element list yields the RANGE-MAX of its element, which is expected to be 1.
    actual = thread.execute(LEAVES_SYMBOL,
			    TREE_1);
    thread._values = null;
    thread.execute(IS_SYMBOL, actual, LEAVES_1);
    // An atom at the top is a leaf in its own right.
    actual = thread.execute(LEAVES_SYMBOL, ONE);
    thread._values = null;
    thread.execute(IS_SYMBOL, actual, LEAVES_OF_INT_ONE);
    // The first element is dropped at each nested list, leaving 3 4, then 6, then 8 9.
    actual = thread.execute(LEAVES_SYMBOL,
			    NESTED_TREE);
    thread._values = null;
    thread.execute(IS_SYMBOL, actual, NESTED_LEAVES_EXPECTED);
    thread._values = null;
    // The empty tree must give NIL.
    actual = thread.execute(LEAVES_SYMBOL, NIL);
    Symbol expected = NIL;
    thread._values = null;
    return thread.execute(IS_SYMBOL, actual, expected);
  }
}
