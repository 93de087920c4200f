/*
 * RELOAD-HEADER fetches the root chunk named by the stream's ROOT-CHUNK-HASH through
 * CACHED-LOAD-CHUNK, so a chunk already cached is reused. It checks that the result is a CHUNK,
 * decodes a header from it with READ-HEADER, and stores that header in the HEADER slot, returning
 * it.
 */
package org.jallelix.lisp;

public final class io_tmpXQEEJCLT_11 extends CompiledPrimitive {
    static final Symbol SET_SLOT_VALUE = Lisp.internInPackage("%SET-SLOT-VALUE", "MOP");

    static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");

    static final Symbol CACHED_LOAD_CHUNK = Lisp.internInPackage("CACHED-LOAD-CHUNK", "FCFS");

    static final Symbol SLOT_VALUE_SYM = Symbol.SLOT_VALUE;

    static final Symbol ROOT_CHUNK_HASH = Lisp.internInPackage("ROOT-CHUNK-HASH", "FCFS");

    static final Symbol READ_HEADER = Lisp.internInPackage("READ-HEADER", "FCFS");

    static final Symbol CHUNK = Lisp.internInPackage("CHUNK", "FCFS");

    static final Symbol HEADER = Lisp.internInPackage("HEADER", "FCFS");

    @Override
    public final LispObject execute(LispObject arg) {
        LispThread thread = LispThread.currentThread();
        Symbol set_slot_value = SET_SLOT_VALUE;
        Symbol header = HEADER;
        Symbol read_header = READ_HEADER;
        // The same ROOT-CHUNK-HASH value serves as the cache key and as the argument for loading
        // on a miss.
        LispObject root = thread.execute(CACHED_LOAD_CHUNK, arg, thread.execute(SLOT_VALUE_SYM, arg, ROOT_CHUNK_HASH));
        thread._values = null;
        // A value that is not a CHUNK signals here, before the raw slot access below.
        thread.execute(REQUIRE_TYPE, root, CHUNK);
        // READ-HEADER is given the chunk's slot read by getSlotValue_2, not the chunk itself.
        LispObject read_header_result = thread.execute(read_header, root.getSlotValue_2());
        thread._values = null;
        return thread.execute(set_slot_value, arg, header, read_header_result);
    }

    public io_tmpXQEEJCLT_11() {
        super(Lisp.internInPackage("RELOAD-HEADER", "FCFS"), Lisp.readObjectFromString("(FC-S)"));
    }
}
