package org.jallelix.lisp;

/**
 * Requests the full entity for REMOTE-PATH. It writes a path request with opcode 2 on the stream
 * of *CLIENT-SOCKET* through MAKE-PATH-REQUEST, then reads the reply with DESERIALIZE-ENTITY,
 * passing LOCAL-DIR and the same stream. It has the same shape as TREE-GET, which uses opcode 0
 * and PROCESS-RESPONSE. CONNECT must have stored a socket first.
 */
public final class net_tmpUN4V7WCC_20 extends CompiledPrimitive {
    static final Symbol DESERIALIZE_ENTITY_SYM;
    static final LispInteger TWO;
    static final Symbol MAKE_PATH_REQUEST_SYM;
    static final Symbol CLIENT_SOCKET_SYM;
    static final Symbol SOCKET_STREAM_SYM;
    
    static {
        SOCKET_STREAM_SYM = Lisp.internInPackage("SOCKET-STREAM", "USOCKET");
        CLIENT_SOCKET_SYM = Lisp.internInPackage("*CLIENT-SOCKET*", "FCFS");
        MAKE_PATH_REQUEST_SYM = Lisp.internInPackage("MAKE-PATH-REQUEST", "FCFS");
        TWO = Fixnum.constants[2];
        DESERIALIZE_ENTITY_SYM = Lisp.internInPackage("DESERIALIZE-ENTITY", "FCFS");
    }
    
    public net_tmpUN4V7WCC_20() {
        super(Lisp.internInPackage("TREE-GET-FULL", "FCFS"), Lisp.readObjectFromString("(REMOTE-PATH LOCAL-DIR)"));
    }
    
    public final LispObject execute(final LispObject lispObject, final LispObject lispObject2) {
        final LispThread currentThread = LispThread.currentThread();
        final LispObject execute = currentThread.execute(net_tmpUN4V7WCC_20.SOCKET_STREAM_SYM, net_tmpUN4V7WCC_20.CLIENT_SOCKET_SYM.symbolValue(currentThread));
        currentThread._values = null;
        // MAKE-PATH-REQUEST ends with FINISH-OUTPUT, so the request has been sent before the read
        // begins.
        currentThread.execute(net_tmpUN4V7WCC_20.MAKE_PATH_REQUEST_SYM, net_tmpUN4V7WCC_20.TWO, lispObject, execute);
        currentThread._values = null;
        return currentThread.execute(net_tmpUN4V7WCC_20.DESERIALIZE_ENTITY_SYM, lispObject2, execute);
    }
}
