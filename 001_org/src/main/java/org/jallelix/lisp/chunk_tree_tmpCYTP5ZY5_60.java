/*
 * Takes a sequence of hashes and a range given by :START and :END, where END defaults to the
 * sequence's length. It passes successive sub-ranges of at most *POINTERS-PER-CHUNK* elements to
 * WRITE-HASHES-TO-CHUNK and returns that function's results as a list in ascending range order.
 * Each sub-range is written first, and then the function calls itself on the rest with an explicit
 * END. For example, with 10 hashes and 4 per chunk, it writes [0,4), [4,8) and [8,10), then stops
 * when nothing remains.
 */
package org.jallelix.lisp;

// Splits a range of hashes into chunks of at most *POINTERS-PER-CHUNK* and collects the results.
public final class chunk_tree_tmpCYTP5ZY5_60 extends CompiledClosure {
    static final Symbol START_KEY;
    static final Symbol END_KEY = Lisp.internKeyword("END");
    static final Symbol WRITE_HASHES_TO_CHUNK_FN;
    static final Symbol POINTERS_PER_CHUNK;
    static final Symbol LENGTH_FN = Symbol.LENGTH;

    static {
        POINTERS_PER_CHUNK = Lisp.internInPackage("*POINTERS-PER-CHUNK*", "FCFS");
        WRITE_HASHES_TO_CHUNK_FN = Lisp.internInPackage("WRITE-HASHES-TO-CHUNK", "FCFS");
        START_KEY = Keyword.START;
    }
    
    @Override
    public final LispObject execute(final LispObject[] array) {
        // Slot 0 is the sequence, slot 1 is START (default 0), slot 2 is END, and slot 3 is END's
        // supplied flag.
        final LispObject[] processArgs = this.processArgs(array, null);
        final LispThread currentThread = LispThread.currentThread();
        final LispObject end;
        if (processArgs[3] != Lisp.NIL) {
            end = processArgs[2];
        }
        else {
            end = currentThread.execute(chunk_tree_tmpCYTP5ZY5_60.LENGTH_FN, processArgs[0]);
        }
        // When START is at or past END, remaining is 0 or negative, so no chunk is written and NIL
        // is returned.
        final LispObject remaining = end.subtract(processArgs[1]);
        final LispObject perChunk = chunk_tree_tmpCYTP5ZY5_60.POINTERS_PER_CHUNK.symbolValue(currentThread);
        // Takes the smaller of the limit and the remaining count; if *POINTERS-PER-CHUNK* is 0 or
        // negative, the count is not positive and the result is NIL.
        final LispObject chunk_count = perChunk.isGreaterThanOrEqualTo(remaining) ? remaining : perChunk;
        if (chunk_count.plusp()) {
            final LispObject head = currentThread.execute(chunk_tree_tmpCYTP5ZY5_60.WRITE_HASHES_TO_CHUNK_FN, processArgs[0], processArgs[1], processArgs[1].add(chunk_count));
            // END is passed on explicitly so the length is computed only once; each written chunk
            // adds one level of recursion.
            final LispObject tail = currentThread.execute(this, processArgs[0], chunk_tree_tmpCYTP5ZY5_60.START_KEY, processArgs[1].add(chunk_count), chunk_tree_tmpCYTP5ZY5_60.END_KEY, end);
            currentThread._values = null;
            return new Cons(head, tail);
        }
        return Lisp.NIL;
    }
    
    public chunk_tree_tmpCYTP5ZY5_60() {
        // START defaults to 0; END has no default value but records whether it was supplied, which
        // selects the LENGTH fallback.
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[] { new ArgumentListProcessor.KeywordParam(false, Lisp.readObjectFromString("0"), Lisp.internKeyword("START")), new ArgumentListProcessor.KeywordParam(true, Lisp.NIL, Lisp.internKeyword("END")) }, true, false, null));
    }

    private chunk_tree_tmpCYTP5ZY5_60(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
