/*
 * Tests VERSION-LIST with IS on a nested tree, on NIL and on a bare atom; only the last check's
 * result is returned.
 */
package org.jallelix.lisp;

public final class versions_tmp5YQ1YEH2_37 extends CompiledPrimitive {
  static final Symbol IS_SYMBOL = Lisp.internInPackage("IS", "FCDB");
  static final Symbol VERSION_LIST_SYMBOL = Lisp.internInPackage("VERSION-LIST", "FCDB");
  static final LispObject SAMPLE_NESTED = Lisp.readObjectFromString("(1 (2 (3 4 (5 (6 ((7 8) 9) 10) 11))))");
  /**
   * (7 8) stays nested because it is the head of ((7 8) 9), and heads are not flattened.
   */
  static final LispObject EXPECTED_FLAT = Lisp.readObjectFromString("(1 2 3 4 5 6 (7 8) 9 10 11)");
  static final LispInteger FIXNUM_3 = Fixnum.constants[3];
  static final LispObject EXPECTED_3 = Lisp.readObjectFromString("(3)");
  
  public versions_tmp5YQ1YEH2_37() {
    super(Lisp.internInPackage("VERSION-LIST-TEST", "FCDB"),
          Lisp.NIL);
  }
  
  @Override
  public final LispObject execute() {
    LispThread thread = LispThread.currentThread();
    LispObject flat = thread.execute(VERSION_LIST_SYMBOL, SAMPLE_NESTED);
    thread._values = null;
    thread.execute(IS_SYMBOL, flat, EXPECTED_FLAT);
    // NIL takes the first early return.
    LispObject empty = thread.execute(VERSION_LIST_SYMBOL, (LispObject)Lisp.NIL);
    thread._values = null;
    thread.execute(IS_SYMBOL, empty, Lisp.NIL);
    thread._values = null;
    // An atom is wrapped, so 3 gives (3).
    LispObject single = thread.execute(VERSION_LIST_SYMBOL, FIXNUM_3);
    thread._values = null;
    return thread.execute(IS_SYMBOL, single, EXPECTED_3);
  }
  
}
