package org.jallelix.lisp;

/**
 * Reads the server's reply for TREE-GET by passing LOCAL-DIR, the stream and the function of
 * REQUEST-HASHES to DESERIALIZATION-PROTOCOL.
 */
public final class net_tmpUN4V7WCC_16 extends CompiledPrimitive {
    static final Symbol DESERIALIZATION_PROTOCOL_SYM;
    static final Symbol REQUEST_HASHES_SYM;
    
    static {
        DESERIALIZATION_PROTOCOL_SYM = Lisp.internInPackage("DESERIALIZATION-PROTOCOL", "FCFS");
        REQUEST_HASHES_SYM = Lisp.internInPackage("REQUEST-HASHES", "FCFS");
    }
    
    public net_tmpUN4V7WCC_16() {
        super(Lisp.internInPackage("PROCESS-RESPONSE", "FCFS"), Lisp.readObjectFromString("(LOCAL-DIR S)"));
    }
    
    public final LispObject execute(final LispObject lispObject, final LispObject lispObject2) {
        // The function is fetched from the symbol on every call, so a redefined REQUEST-HASHES
        // takes effect.
        return LispThread.currentThread().execute(net_tmpUN4V7WCC_16.DESERIALIZATION_PROTOCOL_SYM, lispObject, lispObject2, ((LispObject)net_tmpUN4V7WCC_16.REQUEST_HASHES_SYM).getSymbolFunctionOrDie());
    }
}
