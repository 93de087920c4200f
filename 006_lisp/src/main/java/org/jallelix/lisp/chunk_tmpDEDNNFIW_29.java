/*
 * Finds the chunk stored for a hash in the table held by *JAVA-WRITES* and returns the result of
 * COPY-CHUNK on it. It returns NIL when the hash has no entry.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class chunk_tmpDEDNNFIW_29 extends CompiledPrimitive {

    static final Symbol JAVA_WRITES = Lisp.internInPackage("*JAVA-WRITES*", "FCFS");
    static final Symbol GETHASH = Symbol.GETHASH;
    static final Symbol COPY_CHUNK = Lisp.internInPackage("COPY-CHUNK", "FCFS");
    
    public chunk_tmpDEDNNFIW_29() {
        super(Lisp.internInPackage("GET-JAVA-WRITE", "FCFS"),
              Lisp.readObjectFromString("(HASH)"));
    }

    @Override 
    public LispObject execute(final LispObject hash) {
        final LispThread thread = LispThread.currentThread();
        final LispObject value = thread.execute(GETHASH, hash, JAVA_WRITES.symbolValue(thread));
        // Only GETHASH's first value is tested, so an entry stored as NIL is treated the same as
        // no entry.
        if (value != NIL) {
            return thread.execute(COPY_CHUNK, value);
        } else {
            return NIL;
        }
    }
}
