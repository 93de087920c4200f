/*
 * A closure taking HASHES, with keywords :START (default 0) and :END (with a supplied flag). It
 * splits HASHES into runs of at most *POINTERS-PER-CHUNK* entries and writes each run with
 * WRITE-HASHES-TO-CHUNK. It returns the list of those calls' results, in order. It recurses once
 * per chunk, so the recursion is as deep as the number of chunks plus one.
 */
package org.jallelix.lisp;

public final class chunk_tree_tmpCYTP5ZY5_60 extends CompiledClosure {
  public chunk_tree_tmpCYTP5ZY5_60() {
    this(new ArgumentListProcessor(null, 1,
            new ArgumentListProcessor.OptionalParam[0],
            new ArgumentListProcessor.KeywordParam[]{
                    new ArgumentListProcessor.KeywordParam(false, Lisp.readObjectFromString("0"), Lisp.internKeyword("START")),
                    new ArgumentListProcessor.KeywordParam(true, Lisp.NIL, Lisp.internKeyword("END"))
            },
            true, false, null)
    );
  }

  private chunk_tree_tmpCYTP5ZY5_60(ArgumentListProcessor processor) {
    super(processor);

    processor.setFunction(this);
  }

  static final Symbol LENGTH = Symbol.LENGTH;

  static final Symbol POINTERS_PER_CHUNK = Lisp.internInPackage("*POINTERS-PER-CHUNK*", "FCFS");
  static final Symbol WRITE_HASHES_TO_CHUNK = Lisp.internInPackage("WRITE-HASHES-TO-CHUNK", "FCFS");
  static final Symbol START = Keyword.START;

  @Override
  public final LispObject execute(LispObject[] restOfArgs) {
    // After processing, the slots are: 0 is HASHES, 1 is START, 2 is END, and 3 tells whether END
    // was supplied.
    LispObject[] passedArgs = this.processArgs(restOfArgs, null);

    LispThread currentThread = LispThread.currentThread();

    LispObject lengthOfHashes;
    // Without an explicit :END, the end is the full LENGTH of HASHES.
    if (passedArgs[3] != Lisp.NIL) {
      lengthOfHashes = passedArgs[2];
    } else {
      lengthOfHashes = currentThread.execute(LENGTH, passedArgs[0]);
    }


    LispObject chunksToGo = lengthOfHashes.subtract(passedArgs[1]);

    LispObject pointersPerChunk;
    LispObject count;

    // Count is the smaller of the remaining entries and *POINTERS-PER-CHUNK*, and a tie takes the
    // remainder. For example, 10 hashes with 4 per chunk give runs of 4, 4 and 2. The next call
    // then sees 0 remaining and returns NIL.
    if ((pointersPerChunk = POINTERS_PER_CHUNK.symbolValue(currentThread)).isGreaterThanOrEqualTo(chunksToGo)) {
      count = chunksToGo;
    } else {
      count = pointersPerChunk;
    }

    // When START is at or past the end, count is zero or negative, so the result is NIL and the
    // recursion stops.
    if (count.plusp()) {
      // The current chunk is written before the rest, so chunks are saved in hash order.
      LispObject chunk = currentThread.execute(WRITE_HASHES_TO_CHUNK, passedArgs[0], passedArgs[1], passedArgs[1].add(count));

      // The inner call passes only :START, so each inner call takes its end from LENGTH.
      LispObject rest = currentThread.execute(this, passedArgs[0], START, passedArgs[1].add(count));

      currentThread._values = null;

      return new Cons(chunk, rest);
    } else {
      return Lisp.NIL;
    }
  }
}
