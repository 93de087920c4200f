/*
 * A closure taking a byte buffer, an optional start (default 0) and an optional end with a
 * supplied flag. It cuts the range into consecutive *POINTER-BYTES*-long pieces and returns them
 * as a new general vector. This is the inverse of the writes done by WRITE-HASHES-TO-BUF.
 */
package org.jallelix.lisp;

public final class chunk_tree_tmpCYTP5ZY5_64 extends CompiledClosure {
  public chunk_tree_tmpCYTP5ZY5_64() {
    this(
            new ArgumentListProcessor(null, 1,
                    new ArgumentListProcessor.OptionalParam[]{
                            new ArgumentListProcessor.OptionalParam(false, Lisp.readObjectFromString("0")),
                            new ArgumentListProcessor.OptionalParam(true, Lisp.NIL)
                    },
                    new ArgumentListProcessor.KeywordParam[0],
                    false, false, null)
    );
  }

  private chunk_tree_tmpCYTP5ZY5_64(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }


  static final Symbol LENGTH = Symbol.LENGTH;
  static final Symbol MAKE_ARRAY = Symbol.MAKE_ARRAY;
  static final Symbol FLOOR = Symbol.FLOOR;
  static final Symbol POINTER_BYTES = Lisp.internInPackage("*POINTER-BYTES*", "FCFS");
  static final LispInteger ZERO = Fixnum.constants[0];
  static final Symbol SUBSEQ = Symbol.SUBSEQ;

  @Override
  public final LispObject execute(LispObject[] restOfArgs) {

    var args = this.processArgs(restOfArgs, null);

    LispThread currentThread = LispThread.currentThread();

    LispObject end;
    // Slot 3 is the supplied flag for the end. Without an end, the buffer's LENGTH is used.
    if (args[3] != Lisp.NIL) {
      end = args[2];
    } else {
      end = currentThread.execute(LENGTH, args[0]);
    }

    LispObject makeArray;
    makeArray = MAKE_ARRAY;

    // Only FLOOR's primary value is used, so trailing bytes shorter than a full pointer are
    // skipped. For example, start 8, end 110 and 32-byte pointers give floor(102/32) = 3 pieces.
    LispObject count = currentThread.execute(FLOOR, end.subtract(args[1]), POINTER_BYTES.symbolValue(currentThread));

    // Clears FLOOR's second value so it does not carry into later calls.
    currentThread._values = null;

    var hashes = currentThread.execute(makeArray, count);

    LispObject i = ZERO;

    if (Lisp.interrupted) {
      Lisp.handleInterrupt();
    }

    // The bound comes from the new vector's LENGTH and is cast to Fixnum.
    for (; i.isLessThan(((Fixnum) currentThread.execute(LENGTH, hashes)).value); i = i.incr()) {

      if (Lisp.interrupted) {
        Lisp.handleInterrupt();
      }

      // Piece i is SUBSEQ from start + i×pointer to start + (i+1)×pointer. With the numbers above,
      // the pieces are [8,40), [40,72) and [72,104). CL SUBSEQ returns a new sequence, so each
      // piece is independent of the buffer.
      hashes.aset(i.intValue(),
              currentThread.execute(SUBSEQ, args[0], args[1].add(i.multiplyBy(POINTER_BYTES.symbolValue(currentThread))), args[1].add(i.multiplyBy(POINTER_BYTES.symbolValue(currentThread))).add(POINTER_BYTES.symbolValue(currentThread))));
    }

    currentThread._values = null;

    return hashes;
  }
}
