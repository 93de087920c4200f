/*
 * Saves a chunk to disk. It gets the file from CHUNK-PATH-NAME and opens it for 8-bit byte output,
 * only if the file does not already exist. WRITE-CHUNK-DATA fills it, the stream is closed, and
 * the chunk's CHUNK-HASH2 value is returned. If the file exists, OPEN returns NIL under :IF-EXISTS
 * NIL, so nothing is written but the hash is still returned.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class chunk_tmpDEDNNFIW_25 extends CompiledPrimitive {

    static final Symbol OPEN = Symbol.OPEN;
    static final Symbol DIRECTION = Keyword.DIRECTION;
    static final Symbol OUTPUT = Keyword.OUTPUT;
    static final Symbol ELEMENT_TYPE = Keyword.ELEMENT_TYPE;
    static final LispObject UNSIGNED_BYTE_8 =
        Lisp.readObjectFromString("(UNSIGNED-BYTE 8)");
    static final Symbol IF_EXISTS = Keyword.IF_EXISTS;
    static final Symbol IF_DOES_NOT_EXIST = Keyword.IF_DOES_NOT_EXIST;
    static final Symbol CREATE = Keyword.CREATE;
    static final Symbol WRITE_CHUNK_DATA = 
        Lisp.internInPackage("WRITE-CHUNK-DATA", "FCFS");
    static final Symbol CLOSE = Symbol.CLOSE;
    static final Symbol ABORT = Keyword.ABORT;
    static final Symbol CHUNK_HASH2= 
        Lisp.internInPackage("CHUNK-HASH2", "FCFS");
    static final Symbol CHUNK_PATH_NAME= 
        Lisp.internInPackage("CHUNK-PATH-NAME", "FCFS");
    
    public chunk_tmpDEDNNFIW_25() {
        super(Lisp.internInPackage("SAVE-CHUNK-REAL", "FCFS"),
              Lisp.readObjectFromString("(CHUNK)"));
    }

    @Override 
    public LispObject execute(final LispObject chunk) {
        final LispThread thread = LispThread.currentThread();
        
        final LispObject path_name = thread.execute(CHUNK_PATH_NAME, chunk);
        LispObject s = thread.execute(OPEN,
              path_name, 
              DIRECTION, OUTPUT, 
              ELEMENT_TYPE, UNSIGNED_BYTE_8, 
              IF_EXISTS, NIL,
              IF_DOES_NOT_EXIST, CREATE);
        // Stays true until the write finishes, so an exception from WRITE-CHUNK-DATA closes the
        // stream with :ABORT T.
        boolean aborted = true;

        try {
            // NIL here means the file already existed, and that file is left as it was.
            if (s != NIL) {
                thread.execute(WRITE_CHUNK_DATA, chunk, s);
            }
            aborted = false;
        } finally {
            if (s != NIL) {
                thread.execute(CLOSE, s, ABORT, aborted ? T : NIL);
            }
        }
        // Runs after the stream is closed, whether or not a file was written.
        return thread.execute(CHUNK_HASH2, chunk);
    }
}
