/*
 * Implements WRITE-HASH-TO-BUF (BUF H START). It copies hash H into BUF over bytes START to START
 * + *POINTER-BYTES* with CL REPLACE and returns what REPLACE returns, which is BUF.
 */
package org.jallelix.lisp;

// ============================================================================
// WRITE-HASH-TO-BUF
// ============================================================================
public final class chunk_tree_tmpCYTP5ZY5_63 extends CompiledPrimitive {
  public chunk_tree_tmpCYTP5ZY5_63() {
    super(
            Lisp.internInPackage("WRITE-HASH-TO-BUF", "FCFS"),
            Lisp.readObjectFromString("(BUF H START)")
    );
  }

  static final Symbol REPLACE = Symbol.REPLACE;
  static final Symbol START1 = Lisp.internKeyword("START1");
  static final Symbol END1 = Lisp.internKeyword("END1");
  static final Symbol POINTER_BYTES = Lisp.internInPackage("*POINTER-BYTES*", "FCFS");

  @Override
  public final LispObject execute(LispObject arg0, LispObject arg1, LispObject arg2) {
    LispThread thread = LispThread.currentThread();

    var rep = REPLACE;
    var start1 = START1;
    var end1 = END1;
    // The end bound caps the copy at one pointer slot. CL REPLACE copies the shorter of the two
    // ranges, so a shorter H fills only part of the slot.
    var end = arg2.add(POINTER_BYTES.symbolValue(thread));

    var result = thread.execute(rep, arg0, arg1, start1, arg2, end1, end);
    return result;
  }
}
