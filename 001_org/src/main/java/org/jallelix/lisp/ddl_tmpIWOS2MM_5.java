/*
 * Registered as VERSION-MINUS with parameters A and B. Both nested lists are passed through
 * FLATTEN/NIL, and SET-DIFFERENCE then keeps the elements of the first result that are absent from
 * the second.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class ddl_tmpIWOS2MM_5 extends CompiledPrimitive {
  // Symbols for constants
  static final Symbol SET_DIFFERENCE_SYMBOL = Symbol.SET_DIFFERENCE;
  static final Symbol FLATTEN_NIL_SYMBOL = internInPackage("FLATTEN/NIL", "FCDB");

  public final LispObject execute(LispObject arg1, LispObject arg2) {
     final LispThread thread = LispThread.currentThread();
  LispObject flattened1 = thread.execute(FLATTEN_NIL_SYMBOL, arg1);
  LispObject flattened2 = thread.execute(FLATTEN_NIL_SYMBOL, arg2);
  thread._values = null;
  // SET-DIFFERENCE compares with EQL by default and leaves result order unspecified; for example,
  // (1 3 6 7) minus (1 3) holds 6 and 7.
  return thread.execute(SET_DIFFERENCE_SYMBOL, 
                                        flattened1,
                                        flattened2);
  }

  public ddl_tmpIWOS2MM_5() {
     super(internInPackage("VERSION-MINUS", "FCDB"), readObjectFromString("(A B)"));
  }
}
