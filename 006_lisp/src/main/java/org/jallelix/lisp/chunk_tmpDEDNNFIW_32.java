/*
 * Gives the length of a chunk while holding *WRITES-LCK*, and returns NIL when the lock is not
 * obtained. A pending chunk from PENDING-WRITE2 yields its slot 1 value, the same slot
 * WRITE-CHUNK-DATA uses as its write bound. Otherwise the file named by CHUNK-PATH-NAME-H is
 * opened with :DIRECTION :PROBE and FILE-LENGTH gives its size. The lock is held across both
 * steps, so NOTE-OUTSTANDING-JAVA-WRITE, which takes the same lock, cannot record a write between
 * the lookup and the file check.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class chunk_tmpDEDNNFIW_32 extends CompiledPrimitive {
    
    static final Symbol ACQUIRE_LOCK = Lisp.internInPackage("ACQUIRE-LOCK", "BORDEAUX-THREADS");
    static final Symbol WRITES_LCK = Lisp.internInPackage("*WRITES-LCK*", "FCFS");
    static final Symbol PENDING_WRITE2 = Lisp.internInPackage("PENDING-WRITE2", "FCFS");
    static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol CHUNK = Lisp.internInPackage("CHUNK", "FCFS");
    static final Symbol OPEN = Symbol.OPEN;
    static final Symbol CHUNK_PATH_NAME_H = Lisp.internInPackage("CHUNK-PATH-NAME-H", "FCFS");;
    static final Symbol DIRECTION = Keyword.DIRECTION;
    static final Symbol PROBE = Keyword.PROBE;
    static final Symbol FILE_LENGTH = Symbol.FILE_LENGTH;
    static final Symbol CLOSE = Symbol.CLOSE;
    static final Symbol ABORT = Keyword.ABORT;
    static final Symbol RELEASE_LOCK = Lisp.internInPackage("RELEASE-LOCK", "BORDEAUX-THREADS");

    public chunk_tmpDEDNNFIW_32() {
        super(Lisp.internInPackage("CHUNK-FILE-LENGTH", "FCFS"),
              Lisp.readObjectFromString("(HASH)"));
    }
    
    public final LispObject execute(final LispObject hash) {
        final LispThread thread = LispThread.currentThread();
        
        final LispObject lock_success = thread.execute(ACQUIRE_LOCK, WRITES_LCK.symbolValue(thread), /*WAIT?*/T);

        if (lock_success != NIL) {
            try {
                final LispObject pending_chunk = thread.execute(PENDING_WRITE2, hash);
                // A pending chunk is answered from memory, and the file is not opened.
                if (pending_chunk != NIL) {
                    thread.execute(REQUIRE_TYPE, pending_chunk, CHUNK);
                    return pending_chunk.getSlotValue_1();
                } else {
                    // In Common Lisp, :PROBE returns a stream that is already closed, so no data
                    // is read; only the file's length is asked for.
                    LispObject s = thread.execute(OPEN, 
                        thread.execute(CHUNK_PATH_NAME_H, hash),
                        DIRECTION, 
                        PROBE);
                    boolean aborted = true;
                    final LispObject length;
                    try {
                        length = thread.execute(FILE_LENGTH, s);
                        aborted = false;
                    } finally {
                        if (s != NIL) {
                            thread.execute(CLOSE, s, ABORT, aborted ? T : NIL);
                        }
                    }
                    return length;
                }
            }finally {
                thread.execute(RELEASE_LOCK, WRITES_LCK.symbolValue(thread));
            }
        } else {
            return NIL;
        }
    }
}
