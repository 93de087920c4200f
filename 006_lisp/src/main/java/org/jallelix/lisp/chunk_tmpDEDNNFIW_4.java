/*
 * Calls SET-SOURCE-TRANSFORM with the symbol CHUNK-HASH and a chunk_tmpDEDNNFIW_5 instance, and
 * returns that call's result. The primitive is built with NIL as both its name and its lambda
 * list.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Registers the source transform for CHUNK-HASH.
public final class chunk_tmpDEDNNFIW_4 extends CompiledPrimitive {
    static final Symbol SET_SOURCE_TRANSFORM = internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final Symbol CHUNK_HASH = internInPackage("CHUNK-HASH", "FCFS");
    /**
     * One instance is created at class load and shared by every call, so repeated runs register
     * the same transform object.
     */
    static final LispObject CHUNK_HASH_TRANSFORM = new chunk_tmpDEDNNFIW_5();

    @Override
    public final LispObject execute()
    {
        LispObject result = Lisp.NIL;
        LispObject val;
        val = (SET_SOURCE_TRANSFORM);
        result = (LispThread.currentThread().execute(val, CHUNK_HASH, CHUNK_HASH_TRANSFORM));
        return result;
    }

    public chunk_tmpDEDNNFIW_4()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
