/*
 * Gets a chunk by hash while holding *WRITES-LCK*. It prefers a pending one from PENDING-WRITE2
 * and reads from disk with LOAD-CHUNK-REAL only when none is pending. It returns NIL if the lock
 * is not obtained. The disk read happens with the lock held, so other users of the lock, such as
 * NOTE-OUTSTANDING-JAVA-WRITE and CHUNK-FILE-LENGTH, wait until the file has been read.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class chunk_tmpDEDNNFIW_33 extends CompiledPrimitive {
    
    static final Symbol ACQUIRE_LOCK = Lisp.internInPackage("ACQUIRE-LOCK", "BORDEAUX-THREADS");
    static final Symbol WRITES_LCK = Lisp.internInPackage("*WRITES-LCK*", "FCFS");
    static final Symbol PENDING_WRITE2 = Lisp.internInPackage("PENDING-WRITE2", "FCFS");
    static final Symbol LOAD_CHUNK_REAL = Lisp.internInPackage("LOAD-CHUNK-REAL", "FCFS");
    static final Symbol RELEASE_LOCK = Lisp.internInPackage("RELEASE-LOCK", "BORDEAUX-THREADS");

    public chunk_tmpDEDNNFIW_33() {
        super(Lisp.internInPackage("LOAD-CHUNK-BG", "FCFS"),
              Lisp.readObjectFromString("(HASH)"));
    }

    @Override 
    public LispObject execute(final LispObject hash) {
        final LispThread thread = LispThread.currentThread();
        
        final LispObject lock_success = thread.execute(ACQUIRE_LOCK, WRITES_LCK.symbolValue(thread), /*WAIT?*/T);

        if (lock_success != NIL) {
            try {
                LispObject chunk = thread.execute(PENDING_WRITE2, hash);
                if (chunk == NIL) {
                    // An error from LOAD-CHUNK-REAL, such as the one OPEN signals for a missing
                    // file, passes out through the finally below, which still releases the lock.
                    chunk = thread.execute(LOAD_CHUNK_REAL, hash);
                }
                return chunk;
            } finally {
                thread.execute(RELEASE_LOCK, WRITES_LCK.symbolValue(thread));
            }
        } else {
            return NIL;
        }
    }
}
