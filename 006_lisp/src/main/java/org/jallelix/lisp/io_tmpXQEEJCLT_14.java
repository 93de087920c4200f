/*
 * CACHE-CHUNK pushes a (hash chunk) entry onto the front of the stream's CHUNK-CACHE list and
 * returns the chunk. NCACHE is kept as the entry count and compared against the special variable
 * *CACHE-LIMIT*.
 */
package org.jallelix.lisp;

public final class io_tmpXQEEJCLT_14 extends CompiledPrimitive {
    static final Symbol CADAR = Symbol.CADAR;

    static final Symbol SLOT_VALUE_SYM = Symbol.SLOT_VALUE;

    static final Symbol CHUNK_CACHE = Lisp.internInPackage("CHUNK-CACHE", "FCFS");

    static final Symbol SET_SLOT_VALUE = Lisp.internInPackage("%SET-SLOT-VALUE", "MOP");

    static final Symbol CACHE_LIMIT_SYM = Lisp.internInPackage("*CACHE-LIMIT*", "FCFS");

    static final Symbol NCACHE = Lisp.internInPackage("NCACHE", "FCFS");

    @Override
    public final LispObject execute(LispObject arg_fc_s, LispObject arg_hash, LispObject arg_chunk) {
        LispThread thread = LispThread.currentThread();
        // At the limit, drop the head of the cache list before adding the new entry.
        if (thread.execute(SLOT_VALUE_SYM, arg_fc_s, NCACHE).isGreaterThanOrEqualTo(CACHE_LIMIT_SYM.symbolValue(thread))) {
            LispObject chunk_cache = thread.execute(SLOT_VALUE_SYM, arg_fc_s, CHUNK_CACHE);
            chunk_cache.car();
            // With limit 2, NCACHE 2 and cache ((h2 c2) (h1 c1)), the list becomes ((h1 c1)) and
            // NCACHE becomes 1. The steps below bring them back to ((h3 c3) (h1 c1)) and 2.
            thread.execute(SET_SLOT_VALUE, arg_fc_s, CHUNK_CACHE, chunk_cache.cdr());
            thread._values = null;
            thread.execute(SET_SLOT_VALUE, arg_fc_s, NCACHE, thread.execute(SLOT_VALUE_SYM, arg_fc_s, NCACHE).subtract(1));
        }
        // Incremented on every call, so NCACHE matches the list length as long as the two started
        // at 0 and NIL together.
        thread.execute(SET_SLOT_VALUE, arg_fc_s, NCACHE, thread.execute(SLOT_VALUE_SYM, arg_fc_s, NCACHE).incr());
        thread._values = null;
        LispObject new_cache = thread.execute(SET_SLOT_VALUE, arg_fc_s, CHUNK_CACHE, new Cons(new Cons(arg_hash, new Cons(arg_chunk)), thread.execute(SLOT_VALUE_SYM, arg_fc_s, CHUNK_CACHE)));
        thread._values = null;
        // The value from %SET-SLOT-VALUE is the new list, so CADAR takes the chunk from the entry
        // just pushed.
        return thread.execute(CADAR, new_cache);
    }

    public io_tmpXQEEJCLT_14() {
        super(Lisp.internInPackage("CACHE-CHUNK", "FCFS"), Lisp.readObjectFromString("(FC-S HASH CHUNK)"));
    }
}
