/*
 * Implements the one-argument Lisp function DIRECTORYP1 in package FCFS. It passes its argument
 * through SYSTEM REQUIRE-TYPE against HEADER, then returns the result of comparing the symbol
 * FCFS::DIR with the object's slot 0 using EQUAL.
 */
package org.jallelix.lisp;

// ============================================================================
// DIRECTORYP1
// ============================================================================
public final class chunk_tree_tmpCYTP5ZY5_57 extends CompiledPrimitive {
  public chunk_tree_tmpCYTP5ZY5_57() {
    super(Lisp.internInPackage("DIRECTORYP1", "FCFS"), Lisp.readObjectFromString("(HEADER)"));
  }

  static final Symbol DIR = Lisp.internInPackage("DIR", "FCFS");
  static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
  static final Symbol HEADER = Lisp.internInPackage("HEADER", "FCFS");

  @Override
  public final LispObject execute(LispObject arg0) {
    LispObject dir = DIR;

    LispThread thread = LispThread.currentThread();

    thread.execute(REQUIRE_TYPE, arg0, HEADER);

    // Slot 0 is read only after the REQUIRE-TYPE call on the same argument.
    return dir.EQUAL(arg0.getSlotValue_0());
  }
}
