package org.jallelix.lisp;

/**
 * Requests a tree from the server. It takes the stream of the socket in *CLIENT-SOCKET* and writes
 * a path request with opcode 0 and REMOTE-PATH through MAKE-PATH-REQUEST. It then reads the reply
 * into LOCAL-DIR with PROCESS-RESPONSE on the same stream. CONNECT must have stored a socket
 * first.
 */
public final class net_tmpUN4V7WCC_15 extends CompiledPrimitive {
    static final Symbol PROCESS_RESPONSE_SYM;
    static final LispInteger OPCODE;
    static final Symbol MAKE_PATH_REQUEST_SYM;
    static final Symbol CLIENT_SOCKET_SYM;
    static final Symbol SOCKET_STREAM_SYM;
    
    static {
        SOCKET_STREAM_SYM = Lisp.internInPackage("SOCKET-STREAM", "USOCKET");
        CLIENT_SOCKET_SYM = Lisp.internInPackage("*CLIENT-SOCKET*", "FCFS");
        MAKE_PATH_REQUEST_SYM = Lisp.internInPackage("MAKE-PATH-REQUEST", "FCFS");
        OPCODE = Fixnum.constants[0];
        PROCESS_RESPONSE_SYM = Lisp.internInPackage("PROCESS-RESPONSE", "FCFS");
    }
    
    public net_tmpUN4V7WCC_15() {
        super(Lisp.internInPackage("TREE-GET", "FCFS"), Lisp.readObjectFromString("(REMOTE-PATH LOCAL-DIR)"));
    }
    
    public final LispObject execute(final LispObject lispObject, final LispObject lispObject2) {
        final LispThread currentThread = LispThread.currentThread();
        final LispObject execute = currentThread.execute(net_tmpUN4V7WCC_15.SOCKET_STREAM_SYM, net_tmpUN4V7WCC_15.CLIENT_SOCKET_SYM.symbolValue(currentThread));
        currentThread._values = null;
        // Opcode 0 separates this request from TREE-GET-FULL, which sends 2 in the same request
        // layout.
        currentThread.execute(net_tmpUN4V7WCC_15.MAKE_PATH_REQUEST_SYM, net_tmpUN4V7WCC_15.OPCODE, lispObject, execute);
        currentThread._values = null;
        return currentThread.execute(net_tmpUN4V7WCC_15.PROCESS_RESPONSE_SYM, lispObject2, execute);
    }
}
