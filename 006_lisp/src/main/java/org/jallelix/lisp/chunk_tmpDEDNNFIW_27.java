/*
 * Loads a chunk from disk by its hash. It makes a fresh array with MAKE-CHUNK-ARRAY, opens the
 * file named by CHUNK-PATH-NAME-H for 8-bit byte input and fills the array with READ-SEQUENCE. It
 * then closes the stream and builds a chunk from the hash, the array and the count read. A file
 * shorter than the array therefore gives a size smaller than the array length.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class chunk_tmpDEDNNFIW_27 extends CompiledPrimitive {
    
    static final Symbol OPEN = Symbol.OPEN;
    static final Symbol CHUNK_PATH_NAME_H = 
        Lisp.internInPackage("CHUNK-PATH-NAME-H", "FCFS");
    static final Symbol DIRECTION = Keyword.DIRECTION;
    static final Symbol INPUT = Keyword.INPUT;
    static final Symbol ELEMENT_TYPE = Keyword.ELEMENT_TYPE;
    static final LispObject UNSIGNED_BYTE_8 =
        Lisp.readObjectFromString("(UNSIGNED-BYTE 8)");
    static final Symbol READ_SEQUENCE = Symbol.READ_SEQUENCE;
    static final Symbol CLOSE = Symbol.CLOSE;
    static final Symbol ABORT = Keyword.ABORT;
    static final Symbol MAKE_CHUNK = Lisp.internInPackage("MAKE-CHUNK", "FCFS");
    static final Symbol HASH = Lisp.internKeyword("HASH");
    static final Symbol DATA = Lisp.internKeyword("DATA");
    static final Symbol SIZE = Keyword.SIZE;
    static final Symbol MAKE_CHUNK_ARRAY = 
        Lisp.internInPackage("MAKE-CHUNK-ARRAY", "FCFS");
    
    public chunk_tmpDEDNNFIW_27() {
        super(Lisp.internInPackage("LOAD-CHUNK-REAL", "FCFS"),
              Lisp.readObjectFromString("(HASH)"));
    }

    @Override 
    public LispObject execute(final LispObject hash) {
        final LispThread thread = LispThread.currentThread();
        LispObject data = thread.execute(MAKE_CHUNK_ARRAY);
        
        final Symbol make_chunk = MAKE_CHUNK;
        final Symbol hash_key = HASH;
        final Symbol data_key = DATA;
        final Symbol size_key = SIZE;
        final Symbol open = OPEN;
        final LispObject path_name = 
            thread.execute(CHUNK_PATH_NAME_H, hash);
        final Symbol direction = DIRECTION;
        final Symbol input = INPUT;
        final Symbol element_type = ELEMENT_TYPE;
        final LispObject unsigned_byte_8 = UNSIGNED_BYTE_8;
        // No :IF-DOES-NOT-EXIST is given, so the Common Lisp default for input, :ERROR, applies. A
        // missing file signals an error here rather than giving NIL.
        LispObject s = thread.execute(open,
              path_name,
              direction, 
              input, 
              element_type, 
              unsigned_byte_8);
        boolean aborted = true;
        final LispObject size;
        try {
            // READ-SEQUENCE returns the index of the first element it did not fill; for example, a
            // 100-byte file read into a 4096-element array gives 100.
            size = thread.execute(READ_SEQUENCE, data, s);
            aborted = false;
        } finally {
            if (s != NIL) {
                // :ABORT T is passed only when the read threw, and the close still runs before the
                // error propagates.
                thread.execute(CLOSE, s, ABORT, aborted ? T : NIL);
            }
        }
        // The count from READ-SEQUENCE becomes the chunk's :SIZE, the slot WRITE-CHUNK-DATA later
        // uses as its write bound.
        return thread.execute(make_chunk, hash_key, hash, 
              data_key, data, size_key, size);
    }
}
