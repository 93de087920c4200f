/*
 * Reports whether a chunk for a hash can be found. A pending write from PENDING-WRITE is returned
 * first. Otherwise PROBE-FILE is applied to the path from CHUNK-PATH-NAME-H, which gives the
 * file's truename or NIL when no such file exists. The result is a true value or NIL rather than T
 * or NIL.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class chunk_tmpDEDNNFIW_31 extends CompiledPrimitive {

     static final Symbol PENDING_WRITE = Lisp.internInPackage("PENDING-WRITE", "FCFS");
     static final Symbol PROBE_FILE = Symbol.PROBE_FILE;
     static final Symbol CHUNK_PATH_NAME_H = Lisp.internInPackage("CHUNK-PATH-NAME-H", "FCFS");

    public chunk_tmpDEDNNFIW_31() {
        super(Lisp.internInPackage("CHUNK-AVAILABLE", "FCFS"),
              Lisp.readObjectFromString("(HASH)"));
    }
    
    public final LispObject execute(final LispObject hash) {
        final LispThread thread = LispThread.currentThread();
        final LispObject pending_write = thread.execute(PENDING_WRITE, hash);
        if (pending_write == NIL) {
            // Runs only when no pending write exists, after PENDING-WRITE has already released
            // *WRITES-LCK*.
            return thread.execute(PROBE_FILE, thread.execute(CHUNK_PATH_NAME_H, hash));
        } else {
            return pending_write;
        }
    }
    
}
