/*
 * Reports whether the header's content size is an exact multiple of *chunk-size*.
 */
package org.jallelix.lisp;

/**
 * Lisp analogue to {@code (defun last-chunk-filled (header))}:
 * {@snippet lang="lisp" :
 * (zerop (nth-value 1 (floor (header-content-size header)
 *                            *chunk-size*)))
 *}
 */
public final class io_tmpXQEEJCLT_54 extends CompiledPrimitive {
    static final Symbol HEADER =
            Lisp.internInPackage("HEADER", "FCFS");
    /**
     * *CHUNK-SIZE* is read through symbolValue on every call, so any dynamic binding active at
     * call time is used.
     */
    static final Symbol CHUNK_SIZE =
            Lisp.internInPackage("*CHUNK-SIZE*", "FCFS");
    static final Symbol REQUIRE_TYPE =
            Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol FLOOR = Symbol.FLOOR;
    
    @Override
    public final LispObject execute(LispObject header) {
        final LispThread thread = LispThread.currentThread(); 
        thread.clearValues();
        // The type check guarantees that slot 3 is read from an actual HEADER instance.
        thread.execute(REQUIRE_TYPE, header, HEADER);
        // FLOOR yields the quotient and the remainder, and NTH(1) picks the remainder. With a
        // chunk size of 4096, a size of 10000 leaves 1808 and gives NIL. A size of 8192 or 0
        // leaves 0 and gives T.
        return Lisp.multipleValueList(thread.execute(FLOOR,
                        header.getSlotValue_3(),
                        CHUNK_SIZE.symbolValue(thread)))
                .NTH(1).ZEROP();
    }

    public io_tmpXQEEJCLT_54() {
        super(Lisp.internInPackage("LAST-CHUNK-FILLED", "FCFS"),
                Lisp.readObjectFromString("(HEADER)"));
    }
}
