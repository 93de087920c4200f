/*
 * Unregisters waiter W from wait list WL. It does the same channel lookup and WAIT-LIST check as
 * %ADD-WAITER, then removes the channel's entry from the hash table in WL's first slot.
 */
package org.jallelix.lisp;

public final class abcl_tmpFN4CDJNQ_74 extends CompiledPrimitive {

    public abcl_tmpFN4CDJNQ_74() {
        super(Lisp.internInPackage("%REMOVE-WAITER", "USOCKET"),
              Lisp.readObjectFromString("(WL W)"));
    }

    private final static Symbol GET_SOCKET_CHANNEL = Lisp.internInPackage("GET-SOCKET-CHANNEL", "USOCKET");
    private final static Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    private final static Symbol WAIT_LIST_SYM = Lisp.internInPackage("WAIT-LIST", "USOCKET");
    private final static Symbol REMHASH = Symbol.REMHASH; 
    
    @Override
    public final LispObject execute(LispObject wl, LispObject w) {
        LispThread thread = LispThread.currentThread();
        
        final LispObject remHashFun = REMHASH;
        final LispObject channel = thread.execute(GET_SOCKET_CHANNEL,w);
        
        thread.execute(REQUIRE_TYPE, wl, WAIT_LIST_SYM);        
        final LispObject hashTable = wl.getSlotValue_0();

        thread._values = null;
        // The result of REMHASH is returned as is, and a channel with no entry leaves the table
        // unchanged.
        return thread.execute(remHashFun, channel, hashTable);
    }
}
