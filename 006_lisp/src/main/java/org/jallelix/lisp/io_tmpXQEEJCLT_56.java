package org.jallelix.lisp;

/**
 * Lisp analogue to {@code (defun call-with-leaves (f hash))}:
 * {@snippet lang="lisp" :
 * (call-with-fc-io-stream
 *   (lambda (stream)
 *     (do ((pos 0 (+ pos *chunk-size*)))
 *         ((>= pos (header-content-size (slot-value stream 'header))))
 *       (load-cur-leaf1 stream pos)
 *       (funcall f (slot-value stream 'cur-leaf))))
 *   hash)
 *}
 */
public final class io_tmpXQEEJCLT_56 extends CompiledPrimitive {
    static final Symbol CALL_WITH_FC_IO_STREAM =
            Lisp.internInPackage("CALL-WITH-FC-IO-STREAM", "FCFS");
    static final LispObject CALLBACK_CLOSURE =
            new io_tmpXQEEJCLT_57();

    @Override
    public final LispObject execute(LispObject f, LispObject hash) {
        final LispThread thread = LispThread.currentThread();
        // F is captured as closure slot 0, which the loop in io_tmpXQEEJCLT_57 calls once per
        // leaf.
        return thread.execute(
                CALL_WITH_FC_IO_STREAM,
                Lisp.makeCompiledClosure((CompiledClosure)CALLBACK_CLOSURE,
                        (new ClosureBinding[]{new ClosureBinding(f)})
                ),
                hash
        );
    }

    public io_tmpXQEEJCLT_56() {
        super(
                Lisp.internInPackage("CALL-WITH-LEAVES", "FCFS"),
                Lisp.readObjectFromString("(F HASH)"));
    }
}
