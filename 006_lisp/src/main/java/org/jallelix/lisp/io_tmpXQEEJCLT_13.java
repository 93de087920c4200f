/*
 * CACHED-LOAD-CHUNK looks up HASH in the stream's CHUNK-CACHE association list and returns the
 * cached chunk. On a miss it loads the chunk with LOAD-CHUNK and passes it to CACHE-CHUNK, whose
 * return value becomes the result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class io_tmpXQEEJCLT_13 extends CompiledPrimitive {
    static final Symbol CACHE_CHUNK = Lisp.internInPackage("CACHE-CHUNK", "FCFS");

    static final Symbol TEST_KEY = Keyword.TEST;

    static LispObject EQUALP_FUNCTION;

    static final Symbol ASSOC = Symbol.ASSOC;

    static final Symbol CHUNK_CACHE = Lisp.internInPackage("CHUNK-CACHE", "FCFS");

    static final Symbol SLOT_VALUE_SYM = Symbol.SLOT_VALUE;

    static final Symbol LOAD_CHUNK = Lisp.internInPackage("LOAD-CHUNK", "FCFS");

    @Override
    public final LispObject execute(LispObject arg_fc_s, LispObject arg_hash) {
        LispThread thread = LispThread.currentThread();
        // Entries have the shape (hash chunk), so CADR of the matching entry is the chunk; ASSOC
        // gives NIL on a miss, and CADR of NIL is NIL. EQUALP compares by contents, so a hash that
        // is equal but not the same object still hits.
        final LispObject chunk = thread.execute(ASSOC, arg_hash, thread.execute(SLOT_VALUE_SYM, arg_fc_s, CHUNK_CACHE), TEST_KEY, EQUALP_FUNCTION).cadr();
        if (chunk == NIL) {
            Symbol s = CACHE_CHUNK;
            LispObject lispObject = thread.execute(LOAD_CHUNK, arg_hash);
            thread._values = null;
            return thread.execute(s, arg_fc_s, arg_hash, lispObject);
        } else {
            return chunk;
        }
    }

    public io_tmpXQEEJCLT_13() {
        super(Lisp.internInPackage("CACHED-LOAD-CHUNK", "FCFS"), Lisp.readObjectFromString("(FC-S HASH)"));
        // The EQUALP function is stored in a static field here, so a lookup relies on an instance
        // having been built first.
        EQUALP_FUNCTION = Symbol.EQUALP.getSymbolFunctionOrDie().resolve();
    }
}
