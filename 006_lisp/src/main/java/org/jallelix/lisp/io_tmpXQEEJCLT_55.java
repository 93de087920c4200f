/*
 * The function returns two values: the fc-hash of the stream first and the primary result of f
 * second. Any further values that f returns are dropped.
 */
package org.jallelix.lisp;

/**
 * Lisp analogue to {@code (defun call-with-fc-io-stream (f hash))}:
 * {@snippet lang="lisp" :
 * (let ((stream (make-instance 'fc-stream
 *                               :root-chunk-hash hash)))
 *    (values-list
 *      (nreverse
 *        (list (unwind-protect
 *                  (funcall f stream)
 *                (close stream))
 *              (fc-hash stream)))))
 *}
 */
public final class io_tmpXQEEJCLT_55 extends CompiledPrimitive {
    // "FC-STREAM"
    static final Symbol FC_STREAM =
            Lisp.internInPackage("FC-STREAM", "FCFS");
    // "MAKE-INSTANCE"
    static final Symbol MAKE_INSTANCE =
            Symbol.MAKE_INSTANCE;

    // ":ROOT-CHUNK-HASH"
    static final Symbol ROOT_CHUNK_HASH =
            Lisp.internKeyword("ROOT-CHUNK-HASH");
    // "FC-HASH"
    static final Symbol FC_HASH =
            Lisp.internInPackage("FC-HASH", "FCFS");
    // "VALUES-LIST"
    static final Symbol VALUES_LIST = Symbol.VALUES_LIST;
    // "CLOSE"
    static final Symbol CLOSE = Symbol.CLOSE;

    @Override
    public final LispObject execute(LispObject f, LispObject hash) {
        final LispThread thread = LispThread.currentThread();
        final LispObject stream = thread.execute(MAKE_INSTANCE, FC_STREAM,
                ROOT_CHUNK_HASH, hash);
        thread.clearValues();
        // This mark lets the failure path undo dynamic bindings that f left behind before CLOSE
        // runs.
        final SpecialBindingsMark mark = thread.markSpecialBindings();
        final LispObject result;
        final LispObject[] values;
        try {
            result = thread.execute(f, stream);
            // f's multiple values are captured at once, because the later CLOSE call would
            // overwrite thread._values.
            values = thread._values;
        } catch (Throwable e) {
            // unwind-protect cleanup: close the stream, keep the pending values
            final LispObject[] saved_values = thread._values;
            // Resetting the bindings first makes CLOSE run in the caller's dynamic environment
            // rather than in f's.
            thread.resetSpecialBindings(mark);
            thread.execute(CLOSE, stream);
            thread._values = saved_values;
            // The original throwable keeps propagating after cleanup. If CLOSE itself throws, that
            // new exception replaces it.
            throw e;
        }
        thread.execute(CLOSE, stream);
        thread._values = values;
        // fc-hash is read after the stream is closed. If f returns 42 and the hash is H, the list
        // is (42 H). nreverse turns it into (H 42), so the caller receives H and then 42.
        final LispObject handleWithHash =
                new Cons(result,
                        new Cons(thread.execute(FC_HASH, stream)));
        thread.clearValues();
        return thread.execute(VALUES_LIST, handleWithHash.nreverse());
    }

    public io_tmpXQEEJCLT_55() {
        super(
                Lisp.internInPackage("CALL-WITH-FC-IO-STREAM", "FCFS"),
                Lisp.readObjectFromString("(F HASH)"));
    }

}
