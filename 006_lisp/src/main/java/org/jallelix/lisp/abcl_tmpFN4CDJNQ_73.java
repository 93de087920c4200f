/*
 * Registers waiter W in wait list WL. It gets W's channel from GET-SOCKET-CHANNEL, checks with
 * REQUIRE-TYPE that WL is a WAIT-LIST, and stores W under that channel in the hash table held in
 * WL's first slot, returning what PUTHASH returns.
 */
package org.jallelix.lisp;

public final class abcl_tmpFN4CDJNQ_73 extends CompiledPrimitive {

    public abcl_tmpFN4CDJNQ_73() {
        super(Lisp.internInPackage("%ADD-WAITER", "USOCKET"),
              Lisp.readObjectFromString("(WL W)"));
    }

    private final static Symbol GET_SOCKET_CHANNEL = Lisp.internInPackage("GET-SOCKET-CHANNEL", "USOCKET");
    private final static Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    private final static Symbol WAIT_LIST_SYM = Lisp.internInPackage("WAIT-LIST", "USOCKET");
    private final static Symbol PUTHASH = Symbol.PUTHASH; 
    
    @Override
    public final LispObject execute(LispObject wl, LispObject w) {
        LispThread thread = LispThread.currentThread();
        
        final LispObject putHashFun = PUTHASH;
        final LispObject channel = thread.execute(GET_SOCKET_CHANNEL,w);
        
        // The type check runs before getSlotValue_0 reads the first slot directly, so a WL that is
        // not a WAIT-LIST is rejected here.
        thread.execute(REQUIRE_TYPE, wl, WAIT_LIST_SYM);        
        final LispObject hashTable = wl.getSlotValue_0();

        thread._values = null;
        
        // PUTHASH takes key, table and value in that order, so a second waiter on the same channel
        // replaces the first.
        return thread.execute(putHashFun, channel, hashTable, w);
    }
}
