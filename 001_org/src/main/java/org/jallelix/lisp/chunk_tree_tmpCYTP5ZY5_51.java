/*
 * Converts an integer to bytes with INT-TO-BYTES and passes them to LPADVEC together with a size
 * and 0. It then copies the resulting vector into a target vector with the standard REPLACE,
 * starting at the given offset. Arguments are the target, the start offset, the integer, and an
 * optional size that falls back to *SIZE-BYTES* when not supplied. The value returned by REPLACE,
 * which is the target, becomes the result.
 */
package org.jallelix.lisp;

// Writes an integer, left-padded to a fixed byte count, into a byte vector at a given offset.
public final class chunk_tree_tmpCYTP5ZY5_51 extends CompiledClosure {
    static final Symbol START1_KEY;
    static final Symbol INT_TO_BYTES_FN;
    static final LispInteger ZERO;
    static final Symbol LPADVEC_FN;
    static final Symbol REPLACE_FN;
    static final Symbol SIZE_BYTES = Lisp.internInPackage("*SIZE-BYTES*", "FCFS");

    static {
        REPLACE_FN = Symbol.REPLACE;
        LPADVEC_FN = Lisp.internInPackage("LPADVEC", "FCFS");
        ZERO = Fixnum.constants[0];
        INT_TO_BYTES_FN = Lisp.internInPackage("INT-TO-BYTES", "FCFS");
        START1_KEY = Lisp.internKeyword("START1");
    }
    
    @Override
    public final LispObject execute(final LispObject[] array) {
        // Slots 0 to 2 are the required target, start and integer; slot 3 is the optional size and
        // slot 4 its supplied flag.
        final LispObject[] processArgs = this.processArgs(array, null);
        final LispThread currentThread = LispThread.currentThread();
        final LispObject size;
        if (processArgs[4] != Lisp.NIL) {
            size = processArgs[3];
        }
        else {
            // Read at call time, so rebinding *SIZE-BYTES* changes the width used by later calls
            // that omit the size.
            size = chunk_tree_tmpCYTP5ZY5_51.SIZE_BYTES.symbolValue(currentThread);
        }
        final Symbol replaceFn = chunk_tree_tmpCYTP5ZY5_51.REPLACE_FN;
        final LispObject target = processArgs[0];
        final Symbol lpadvecFn = chunk_tree_tmpCYTP5ZY5_51.LPADVEC_FN;
        final LispInteger zero = chunk_tree_tmpCYTP5ZY5_51.ZERO;
        final LispObject bytes = currentThread.execute(chunk_tree_tmpCYTP5ZY5_51.INT_TO_BYTES_FN, processArgs[2]);
        currentThread._values = null;
        // The size is passed before the pad element 0 and the byte vector, in the argument order
        // LPADVEC receives here.
        final LispObject padded = currentThread.execute(lpadvecFn, size, zero, bytes);
        final Symbol start1Key = chunk_tree_tmpCYTP5ZY5_51.START1_KEY;
        final LispObject start = processArgs[1];
        currentThread._values = null;
        // REPLACE writes only the overlap: with an 8-element padded vector and start 4, positions
        // 4 through 11 are filled, and the copy stops early if the target is shorter.
        return currentThread.execute(replaceFn, target, padded, start1Key, start);
    }
    
    public chunk_tree_tmpCYTP5ZY5_51() {
        this(new ArgumentListProcessor(null, 3, new ArgumentListProcessor.OptionalParam[] { new ArgumentListProcessor.OptionalParam(true, Lisp.NIL) }, new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private chunk_tree_tmpCYTP5ZY5_51(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
