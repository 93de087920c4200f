/*
 * Implements WRITE-HASHES-TO-BUF (BUF HASHES BUF-START START END). Hash START+i goes to byte
 * BUF-START + i × *POINTER-BYTES* through WRITE-HASH-TO-BUF. The function returns BUF itself.
 */
package org.jallelix.lisp;

// ============================================================================
// WRITE-HASHES-TO-BUF
// ============================================================================
public final class chunk_tree_tmpCYTP5ZY5_62 extends CompiledPrimitive {
  public chunk_tree_tmpCYTP5ZY5_62() {
    super(Lisp.internInPackage("WRITE-HASHES-TO-BUF", "FCFS"), Lisp.readObjectFromString("(BUF HASHES BUF-START START END)"));
  }

  static final LispInteger ZERO = Fixnum.constants[0];
  static final Symbol WRITE_HASH_TO_BUF = Lisp.internInPackage("WRITE-HASH-TO-BUF", "FCFS");
  static final Symbol POINTER_BYTES = Lisp.internInPackage("*POINTER-BYTES*", "FCFS");

  @Override
  public final LispObject execute(LispObject arg0, LispObject arg1, LispObject arg2, LispObject arg3, LispObject arg4) {
    LispThread thread = LispThread.currentThread();

    // For example, with BUF-START 0, START 4, END 6 and 32-byte pointers, hash 4 lands at byte 0
    // and hash 5 at byte 32.
    LispObject i = ZERO;
    if (Lisp.interrupted) {
      Lisp.handleInterrupt();
    }
    while (true) {
      // Write hashes START..END into BUF, one pointer slot each, from BUF-START on
      if (!(i.isLessThan(arg4.subtract(arg3)))) break;

      // The interrupt check on each pass lets a long copy be stopped between hashes.
      if (Lisp.interrupted) {
        Lisp.handleInterrupt();
      }

      // The hash index is converted to a Java int for AREF, so it must fit in an int.
      thread.execute(WRITE_HASH_TO_BUF, arg0, arg1.AREF(arg3.add(i).intValue()), arg2.add(i.multiplyBy(POINTER_BYTES.symbolValue(thread))));

      i = i.incr();
    }

    thread._values = null;

    return arg0;
  }
}
