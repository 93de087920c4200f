/*
 * Opens the client socket for CONNECT by calling USOCKET:SOCKET-CONNECT on HOST and PORT with
 * :ELEMENT-TYPE (UNSIGNED-BYTE 8), so the socket's stream carries bytes that the request writers
 * can pass to WRITE-BYTE and WRITE-SEQUENCE.
 */
package org.jallelix.lisp;

public final class net_tmpUN4V7WCC_13 extends CompiledPrimitive {
    static final LispObject BYTE_TYPE;
    static final Symbol ELEMENT_TYPE_KEY;
    static final Symbol SOCKET_CONNECT_SYM;
    
    static {
        SOCKET_CONNECT_SYM = Lisp.internInPackage("SOCKET-CONNECT", "USOCKET");
        ELEMENT_TYPE_KEY = Keyword.ELEMENT_TYPE;
        BYTE_TYPE = Lisp.readObjectFromString("(UNSIGNED-BYTE 8)");
    }
    
    public net_tmpUN4V7WCC_13() {
        super(Lisp.internInPackage("CONNECT1", "FCFS"), Lisp.readObjectFromString("(HOST PORT)"));
    }
    
    public final LispObject execute(final LispObject lispObject, final LispObject lispObject2) {
        return LispThread.currentThread().execute(net_tmpUN4V7WCC_13.SOCKET_CONNECT_SYM, lispObject, lispObject2, net_tmpUN4V7WCC_13.ELEMENT_TYPE_KEY, net_tmpUN4V7WCC_13.BYTE_TYPE);
    }
}
