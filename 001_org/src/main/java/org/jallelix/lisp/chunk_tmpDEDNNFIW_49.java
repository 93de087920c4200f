/*
 * Under the lock stored in *CACHE-LCK*, first calls SAVE-CHUNK-BG on the chunk and wraps its
 * result in a one-element list. It then calls the function in the second closure binding with that
 * list and the chunk, and returns CHUNK-HASH2 of what that function returns. The lock is released
 * after the hash is computed, or before rethrowing if any of the three calls throws. If acquiring
 * the lock returns NIL, none of the calls run and NIL is returned.
 */
package org.jallelix.lisp;

// Body of SAVE-CHUNK: calls the bound saver while holding *CACHE-LCK* and returns the chunk's hash.
public final class chunk_tmpDEDNNFIW_49 extends CompiledClosure {
    static final Symbol ACQUIRE_LOCK_FN = Lisp.internInPackage("ACQUIRE-LOCK", "BORDEAUX-THREADS");
    static final Symbol CACHE_LOCK = Lisp.internInPackage("*CACHE-LCK*", "FCFS");
    static final Symbol CHUNK_HASH2_FN = Lisp.internInPackage("CHUNK-HASH2", "FCFS");
    static final Symbol SAVE_CHUNK_BG_FN = Lisp.internInPackage("SAVE-CHUNK-BG", "FCFS");
    static final Symbol RELEASE_LOCK_FN = Lisp.internInPackage("RELEASE-LOCK", "BORDEAUX-THREADS");
    
    @Override
    public final LispObject execute(final LispObject lispObject) {
        final LispThread currentThread = LispThread.currentThread();
        final ClosureBinding[] ctx = this.ctx;
        final LispObject locked = currentThread.execute(chunk_tmpDEDNNFIW_49.ACQUIRE_LOCK_FN, chunk_tmpDEDNNFIW_49.CACHE_LOCK.symbolValue(currentThread), Lisp.T);
        currentThread._values = null;
        if (locked != Lisp.NIL) {
            currentThread._values = null;
            final SpecialBindingsMark mark = currentThread.markSpecialBindings();
            final LispObject result;
            final LispObject[] values;
            try {
                final Symbol chunkHash2 = chunk_tmpDEDNNFIW_49.CHUNK_HASH2_FN;
                // ctx[1] is the second argument given to the installer in chunk_tmpDEDNNFIW_47.
                final LispObject value = ctx[1].value;
                // A single-argument Cons has NIL as its tail, so the background result is wrapped
                // in a one-element list.
                final Cons cons = new Cons(currentThread.execute(chunk_tmpDEDNNFIW_49.SAVE_CHUNK_BG_FN, lispObject));
                currentThread._values = null;
                // The wrapped list goes first and the original chunk second; swapping them would
                // change what the bound function receives.
                final LispObject saved = currentThread.execute(value, cons, lispObject);
                currentThread._values = null;
                // The hash is taken from the bound function's return value rather than from the
                // input chunk, and its multiple values become the result's.
                result = currentThread.execute(chunkHash2, saved);
                values = currentThread._values;
            } catch (final Throwable t) {
                final LispObject[] savedValues = currentThread._values;
                currentThread.resetSpecialBindings(mark);
                // On a throw, the lock is released after special bindings are unwound, so it is
                // not left held.
                currentThread.execute(chunk_tmpDEDNNFIW_49.RELEASE_LOCK_FN, chunk_tmpDEDNNFIW_49.CACHE_LOCK.symbolValue(currentThread));
                currentThread._values = savedValues;
                throw t;
            }
            currentThread.execute(chunk_tmpDEDNNFIW_49.RELEASE_LOCK_FN, chunk_tmpDEDNNFIW_49.CACHE_LOCK.symbolValue(currentThread));
            // Restores CHUNK-HASH2's values, which the release call replaced.
            currentThread._values = values;
            return result;
        }
        // Reached only when the lock was not obtained.
        return Lisp.NIL;
    }
    
    public chunk_tmpDEDNNFIW_49() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private chunk_tmpDEDNNFIW_49(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
