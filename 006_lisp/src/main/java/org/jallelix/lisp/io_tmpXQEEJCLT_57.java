package org.jallelix.lisp;

/**
 * Lisp analogue to:
 * {@snippet lang="lisp" :
 * (lambda (stream)
 *   (do ((itr 0 (+ itr *chunk-size*)))
 *       ((>= itr (header-content-size (slot-value stream 'header))))
 *     (load-cur-leaf1 stream itr)
 *     (funcall f (slot-value stream 'cur-leaf))))
 *}
 * Called with one argument, {@code stream}; {@code f} is the closed-over
 * function, which receives each leaf of the stream in turn.
 */
public final class io_tmpXQEEJCLT_57 extends CompiledClosure {

    // "LOAD-CUR-LEAF1"
    static final Symbol LOAD_CUR_LEAF1 = Lisp.internInPackage("LOAD-CUR-LEAF1", "FCFS");
    // "SLOT-VALUE"
    static final Symbol SLOT_VALUE = Symbol.SLOT_VALUE;
    // "CUR-LEAF"
    static final Symbol CUR_LEAF = Lisp.internInPackage("CUR-LEAF", "FCFS");
    // "*CHUNK-SIZE*"
    static final Symbol CHUNK_SIZE = Lisp.internInPackage("*CHUNK-SIZE*", "FCFS");
    // "HEADER"
    static final Symbol HEADER = Lisp.internInPackage("HEADER", "FCFS");
    // system require-type
    static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");

    static final LispInteger ZERO = Fixnum.constants[0];
    @Override
    public final LispObject execute(LispObject stream) {
        final LispThread thread = LispThread.currentThread();
        final ClosureBinding[] blocks = ctx;
        LispObject itr = ZERO;
        if (Lisp.interrupted) {
            Lisp.handleInterrupt();
        }
        for (;;) {
            final LispObject header = thread.execute(SLOT_VALUE, stream, HEADER);
            thread.execute(REQUIRE_TYPE, header, HEADER);
            // Content size is read again on every pass, so a callback that changes it alters the
            // bound; a content size of 0 runs no iterations.
            if (!itr.isLessThan(header.getSlotValue_3())) {
                break;
            }
            if (Lisp.interrupted) {
                Lisp.handleInterrupt();
            }
            // Load the leaf.
            thread.execute(LOAD_CUR_LEAF1, stream, itr);
            // Calls the captured F with the current leaf just loaded at ITR.
            thread.execute(blocks[0].value, thread.execute(SLOT_VALUE, stream, CUR_LEAF));
            // Steps by *CHUNK-SIZE*; with a size of 4096 and content 10000 it visits 0, 4096 and
            // 8192.
            itr = itr.add(CHUNK_SIZE.symbolValue(thread));
        }
        thread.clearValues();

        // Always returns NIL; the callback results are thrown away.
        return Lisp.NIL;

    }

    public io_tmpXQEEJCLT_57() {
        this(new ArgumentListProcessor(
                null,
                1,
                new ArgumentListProcessor.OptionalParam[]{
                },
                new ArgumentListProcessor.KeywordParam[]{
                },
                false,
                false,
                null
        ));
    }

    // The processor needs a back reference to the function it serves.
    private io_tmpXQEEJCLT_57(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
