/*
 * Calls the function held in the first closure binding on its single argument while holding the
 * lock stored in *CACHE-LCK*. It returns that function's result together with its multiple values.
 * The acquire waits; if it still returns NIL, the function is not called and NIL is returned. When
 * the call throws, special bindings are unwound and the lock is released before the exception is
 * rethrown.
 */
package org.jallelix.lisp;

// Body of LOAD-CHUNK: calls the bound loader while holding *CACHE-LCK*.
public final class chunk_tmpDEDNNFIW_48 extends CompiledClosure {
    static final Symbol ACQUIRE_LOCK_FN = Lisp.internInPackage("ACQUIRE-LOCK", "BORDEAUX-THREADS");
    static final Symbol CACHE_LOCK = Lisp.internInPackage("*CACHE-LCK*", "FCFS");
    static final Symbol RELEASE_LOCK_FN = Lisp.internInPackage("RELEASE-LOCK", "BORDEAUX-THREADS");
    
    @Override
    public final LispObject execute(final LispObject lispObject) {
        final LispThread currentThread = LispThread.currentThread();
        final ClosureBinding[] ctx = this.ctx;
        final LispObject locked = currentThread.execute(chunk_tmpDEDNNFIW_48.ACQUIRE_LOCK_FN, chunk_tmpDEDNNFIW_48.CACHE_LOCK.symbolValue(currentThread), Lisp.T);
        currentThread._values = null;
        if (locked != Lisp.NIL) {
            currentThread._values = null;
            final SpecialBindingsMark mark = currentThread.markSpecialBindings();
            final LispObject result;
            final LispObject[] values;
            try {
                // ctx[0] is the first argument given to the installer in chunk_tmpDEDNNFIW_47.
                result = currentThread.execute(ctx[0].value, lispObject);
                // Captured before the release call, which would otherwise overwrite the thread's
                // multiple values.
                values = currentThread._values;
            } catch (final Throwable t) {
                // The failing call's values are saved across the release and restored before
                // rethrowing.
                final LispObject[] savedValues = currentThread._values;
                currentThread.resetSpecialBindings(mark);
                currentThread.execute(chunk_tmpDEDNNFIW_48.RELEASE_LOCK_FN, chunk_tmpDEDNNFIW_48.CACHE_LOCK.symbolValue(currentThread));
                currentThread._values = savedValues;
                throw t;
            }
            currentThread.execute(chunk_tmpDEDNNFIW_48.RELEASE_LOCK_FN, chunk_tmpDEDNNFIW_48.CACHE_LOCK.symbolValue(currentThread));
            currentThread._values = values;
            return result;
        }
        // Reached only when the lock was not obtained; the wrapped function is not called in that
        // case.
        return Lisp.NIL;
    }
    
    public chunk_tmpDEDNNFIW_48() {
        // Exactly one required argument, with no optional or keyword parameters.
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private chunk_tmpDEDNNFIW_48(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
