/*
 * Looks up a pending write for a hash through PENDING-WRITE2 while holding the lock in
 * *WRITES-LCK*. It returns that lookup's result, or NIL when the lock is not obtained. The release
 * runs in a finally block, so an error in the lookup does not leave the lock held.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class chunk_tmpDEDNNFIW_28 extends CompiledPrimitive {
    
    static final Symbol ACQUIRE_LOCK = 
        Lisp.internInPackage("ACQUIRE-LOCK", "BORDEAUX-THREADS");
    static final Symbol WRITES_LCK = Lisp.internInPackage("*WRITES-LCK*", "FCFS");
    static final Symbol PENDING_WRITE2 = Lisp.internInPackage("PENDING-WRITE2", "FCFS");
    static final Symbol RELEASE_LOCK = Lisp.internInPackage("RELEASE-LOCK", "BORDEAUX-THREADS");

    public chunk_tmpDEDNNFIW_28() {
        super(Lisp.internInPackage("PENDING-WRITE", "FCFS"),
              Lisp.readObjectFromString("(HASH)"));
    }

    @Override 
    public LispObject execute(final LispObject hash) {
        final LispThread thread = LispThread.currentThread();
        
        // T asks ACQUIRE-LOCK to wait until the lock is free. The lock object is read from the
        // special variable as bound for this thread.
        final LispObject lock_success = thread.execute(ACQUIRE_LOCK, WRITES_LCK.symbolValue(thread), /*WAIT?*/T);

        if (lock_success != NIL) {
            try {
                return thread.execute(PENDING_WRITE2, hash);
            } finally {
                thread.execute(RELEASE_LOCK, WRITES_LCK.symbolValue(thread));
            }
        } else {
            return NIL;
        }
    }
}
