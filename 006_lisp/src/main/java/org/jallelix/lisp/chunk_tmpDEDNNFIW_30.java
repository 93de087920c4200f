/*
 * Finds a pending chunk for a hash. It checks the table in *WRITES* first and falls back to
 * GET-JAVA-WRITE only when that gives NIL. It takes no lock itself. PENDING-WRITE,
 * CHUNK-FILE-LENGTH, LOAD-CHUNK-BG and NOTE-OUTSTANDING-JAVA-WRITE each call it while holding
 * *WRITES-LCK*.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class chunk_tmpDEDNNFIW_30 extends CompiledPrimitive {

    static final Symbol WRITES = Lisp.internInPackage("*WRITES*", "FCFS");
    static final Symbol GETHASH = Symbol.GETHASH;
    static final Symbol GET_JAVA_WRITE = Lisp.internInPackage("GET-JAVA-WRITE", "FCFS");

    public chunk_tmpDEDNNFIW_30() {
        super(Lisp.internInPackage("PENDING-WRITE2", "FCFS"),
              Lisp.readObjectFromString("(HASH)"));
    }

    @Override 
    public LispObject execute(final LispObject hash) {
        final LispThread thread = LispThread.currentThread();
        
        final LispObject ret = thread.execute(GETHASH, hash, WRITES.symbolValue(thread));
        if (ret == NIL) {
            return thread.execute(GET_JAVA_WRITE, hash);
        } else {
            // An entry in *WRITES* wins over one for the same hash in *JAVA-WRITES*. It is
            // returned as stored, while the fallback returns the result of COPY-CHUNK.
            return ret;
        }
    }
}
