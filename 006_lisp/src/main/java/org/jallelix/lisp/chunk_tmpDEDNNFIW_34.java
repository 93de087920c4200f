/*
 * Records a chunk built from raw data, a length and a hash in the *JAVA-WRITES* table, but only
 * when PENDING-WRITE2 finds no pending write for that hash. The check and the insert both run
 * under *WRITES-LCK*, so two calls with the same hash cannot both add an entry. It returns
 * PUTHASH's result on insert, and NIL when an entry already existed or the lock was not obtained.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class chunk_tmpDEDNNFIW_34 extends CompiledPrimitive {
    
    static final Symbol ACQUIRE_LOCK = Lisp.internInPackage("ACQUIRE-LOCK", "BORDEAUX-THREADS");

    static final Symbol WRITES_LCK = Lisp.internInPackage("*WRITES-LCK*", "FCFS");
    static final Symbol PENDING_WRITE2 = Lisp.internInPackage("PENDING-WRITE2", "FCFS");
    static final Symbol PUTHASH = Symbol.PUTHASH;
    static final Symbol JAVA_WRITES = Lisp.internInPackage("*JAVA-WRITES*", "FCFS");
    static final Symbol MAKE_CHUNK = Lisp.internInPackage("MAKE-CHUNK", "FCFS");
    static final Symbol DATA = Lisp.internKeyword("DATA");
    static final Symbol SIZE = Keyword.SIZE;
    static final Symbol HASH = Lisp.internKeyword("HASH");
    static final Symbol RELEASE_LOCK = Lisp.internInPackage("RELEASE-LOCK", "BORDEAUX-THREADS");
    
    public chunk_tmpDEDNNFIW_34() {
        super(Lisp.internInPackage("NOTE-OUTSTANDING-JAVA-WRITE", "FCFS"),
              Lisp.readObjectFromString("(DATA LEN HASH)"));
    }

    @Override 
    public LispObject execute(final LispObject data, final LispObject len, final LispObject hash) {
        final LispThread thread = LispThread.currentThread();
        
        final LispObject lock_success = thread.execute(ACQUIRE_LOCK, WRITES_LCK.symbolValue(thread), /*WAIT?*/T);

        if (lock_success != NIL) {
            try {
                LispObject defined = thread.execute(PENDING_WRITE2, hash);
                // PENDING-WRITE2 looks in both *WRITES* and *JAVA-WRITES*, so a hash already
                // present in either table is left alone and the chunk recorded first is kept.
                if (defined == NIL) {
                    // The arguments go to PUTHASH in the order key, table, value. The value is the
                    // chunk from MAKE-CHUNK, with :DATA, :SIZE and :HASH taken from the three
                    // parameters.
                    return thread.execute(PUTHASH, hash, JAVA_WRITES.symbolValue(thread), 
                            thread.execute(MAKE_CHUNK, DATA, data, SIZE, len, HASH, hash));
                } else {
                    return NIL;
                }
            } finally {
                thread.execute(RELEASE_LOCK, WRITES_LCK.symbolValue(thread));
            }
        } else {
            return NIL;
        }
    }
}
