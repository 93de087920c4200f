/*
 * Runs a blocking server on HOST and PORT. It opens a listening socket with byte streams, keeps it
 * in *SERVER-SOCKET* and loops until *STOP-SERVER* is found non-NIL. Each pass reads that flag
 * while holding the lock in *STOP-SERVER-LCK*. It then waits up to *SOCKET-TIMEOUT* for a pending
 * connection, accepts it, hands its stream to SRV-HANDLER and closes the connection. When the flag
 * is seen set, the listening socket is closed and the function returns the result of that
 * SOCKET-CLOSE.
 */
package org.jallelix.lisp;

public final class net_tmpUN4V7WCC_2 extends CompiledPrimitive {
    static final Symbol SERVER_SOCKET_SYM;
    static final Symbol SOCKET_LISTEN_SYM;
    static final Symbol ELEMENT_TYPE_KEY;
    static final LispObject BYTE_TYPE;
    static final Symbol WAIT_FOR_INPUT_SYM;
    static final Symbol KEY_TIMEOUT;
    static final Symbol SOCKET_TIMEOUT_SYM;
    static final Symbol KEY_READY_ONLY;
    static final Symbol SOCKET_ACCEPT_SYM;
    static final Symbol SRV_HANDLER_SYM;
    static final Symbol SOCKET_STREAM_SYM;
    static final Symbol SOCKET_CLOSE_SYM;
    static final Symbol ACQUIRE_LOCK_SYM;
    static final Symbol STOP_SERVER_LOCK_SYM;
    static final Symbol STOP_SERVER_SYM;
    static final Symbol RELEASE_LOCK_SYM;
    
    static {
        SERVER_SOCKET_SYM = Lisp.internInPackage("*SERVER-SOCKET*", "FCFS");
        SOCKET_LISTEN_SYM = Lisp.internInPackage("SOCKET-LISTEN", "USOCKET");
        ELEMENT_TYPE_KEY = Keyword.ELEMENT_TYPE;
        BYTE_TYPE = Lisp.readObjectFromString("(UNSIGNED-BYTE 8)");
        WAIT_FOR_INPUT_SYM = Lisp.internInPackage("WAIT-FOR-INPUT", "USOCKET");
        KEY_TIMEOUT = Lisp.internKeyword("TIMEOUT");
        SOCKET_TIMEOUT_SYM = Lisp.internInPackage("*SOCKET-TIMEOUT*", "FCFS");
        KEY_READY_ONLY = Lisp.internKeyword("READY-ONLY");
        SOCKET_ACCEPT_SYM = Lisp.internInPackage("SOCKET-ACCEPT", "USOCKET");
        SRV_HANDLER_SYM = Lisp.internInPackage("SRV-HANDLER", "FCFS");
        SOCKET_STREAM_SYM = Lisp.internInPackage("SOCKET-STREAM", "USOCKET");
        SOCKET_CLOSE_SYM = Lisp.internInPackage("SOCKET-CLOSE", "USOCKET");
        ACQUIRE_LOCK_SYM = Lisp.internInPackage("ACQUIRE-LOCK", "BORDEAUX-THREADS");
        STOP_SERVER_LOCK_SYM = Lisp.internInPackage("*STOP-SERVER-LCK*", "FCFS");
        STOP_SERVER_SYM = Lisp.internInPackage("*STOP-SERVER*", "FCFS");
        RELEASE_LOCK_SYM = Lisp.internInPackage("RELEASE-LOCK", "BORDEAUX-THREADS");
    }
    
    public net_tmpUN4V7WCC_2() {
        super(Lisp.internInPackage("START-SERVER-FG", "FCFS"), Lisp.readObjectFromString("(HOST PORT)"));
    }
    
    public final LispObject execute(final LispObject lispObject, final LispObject lispObject2) {
        final LispThread currentThread = LispThread.currentThread();
        final Symbol server_SOCKET_SYM = net_tmpUN4V7WCC_2.SERVER_SOCKET_SYM;
        // Byte element type, matching the (UNSIGNED-BYTE 8) streams the client opens in CONNECT1.
        final LispObject execute = currentThread.execute(net_tmpUN4V7WCC_2.SOCKET_LISTEN_SYM, lispObject, lispObject2, net_tmpUN4V7WCC_2.ELEMENT_TYPE_KEY, net_tmpUN4V7WCC_2.BYTE_TYPE);
        currentThread._values = null;
        currentThread.setSpecialVariable(server_SOCKET_SYM, execute);
        if (Lisp.interrupted) {
            Lisp.handleInterrupt();
        }
        // Serve one connection at a time until *STOP-SERVER* is set under its lock
        while (true) {
            // T asks ACQUIRE-LOCK to wait for the lock; a NIL result is treated below as no stop
            // request.
            final LispObject locked = currentThread.execute(net_tmpUN4V7WCC_2.ACQUIRE_LOCK_SYM, net_tmpUN4V7WCC_2.STOP_SERVER_LOCK_SYM.symbolValue(currentThread), Lisp.T);
            currentThread._values = null;
            LispObject stopRequested;
            if (locked != Lisp.NIL) {
                currentThread._values = null;
                final SpecialBindingsMark markSpecialBindings = currentThread.markSpecialBindings();
                LispObject stop_SERVER_SYM;
                try {
                    stop_SERVER_SYM = net_tmpUN4V7WCC_2.STOP_SERVER_SYM.symbolValue(currentThread);
                }
                catch (Throwable t) {
                    // Releases the lock even if reading the flag throws, restoring the thread's
                    // values around the release so the error leaves them unchanged.
                    final LispObject[] array = currentThread._values;
                    currentThread.resetSpecialBindings(markSpecialBindings);
                    currentThread.execute(net_tmpUN4V7WCC_2.RELEASE_LOCK_SYM, net_tmpUN4V7WCC_2.STOP_SERVER_LOCK_SYM.symbolValue(currentThread));
                    currentThread._values = array;
                    throw t;
                }
                // Released before any socket work, so the lock is never held while waiting for or
                // serving a connection.
                currentThread.execute(net_tmpUN4V7WCC_2.RELEASE_LOCK_SYM, net_tmpUN4V7WCC_2.STOP_SERVER_LOCK_SYM.symbolValue(currentThread));
                currentThread._values = null;
                stopRequested = stop_SERVER_SYM;
            }
            else {
                stopRequested = Lisp.NIL;
            }
            if (stopRequested != Lisp.NIL) {
                currentThread._values = null;
                return currentThread.execute(net_tmpUN4V7WCC_2.SOCKET_CLOSE_SYM, net_tmpUN4V7WCC_2.SERVER_SOCKET_SYM.symbolValue(currentThread));
            }
            if (Lisp.interrupted) {
                Lisp.handleInterrupt();
            }
            LispObject accepted;
            // With :READY-ONLY T, WAIT-FOR-INPUT returns NIL when nothing becomes ready in time,
            // so an idle server reads the flag again after each timeout; with *SOCKET-TIMEOUT* at
            // 5, a stop is noticed within about 5 seconds while no client connects.
            if (currentThread.execute(net_tmpUN4V7WCC_2.WAIT_FOR_INPUT_SYM, net_tmpUN4V7WCC_2.SERVER_SOCKET_SYM.symbolValue(currentThread), net_tmpUN4V7WCC_2.KEY_TIMEOUT, net_tmpUN4V7WCC_2.SOCKET_TIMEOUT_SYM.symbolValue(currentThread), net_tmpUN4V7WCC_2.KEY_READY_ONLY, Lisp.T) != Lisp.NIL) {
                currentThread._values = null;
                accepted = currentThread.execute(net_tmpUN4V7WCC_2.SOCKET_ACCEPT_SYM, net_tmpUN4V7WCC_2.SERVER_SOCKET_SYM.symbolValue(currentThread));
            }
            else {
                currentThread._values = null;
                accepted = Lisp.NIL;
            }
            final LispObject lispObject3 = accepted;
            currentThread._values = null;
            // A client being served holds up the loop, so the flag is not read again until
            // SRV-HANDLER returns.
            if (lispObject3 != Lisp.NIL) {
                currentThread._values = null;
                final SpecialBindingsMark markSpecialBindings = currentThread.markSpecialBindings();
                LispObject[] values;
                try {
                    final Symbol srv_HANDLER_SYM = net_tmpUN4V7WCC_2.SRV_HANDLER_SYM;
                    final LispObject execute2 = currentThread.execute(net_tmpUN4V7WCC_2.SOCKET_STREAM_SYM, lispObject3);
                    currentThread._values = null;
                    currentThread.execute(srv_HANDLER_SYM, execute2);
                    values = currentThread._values;
                }
                catch (Throwable t) {
                    // If SOCKET-STREAM or SRV-HANDLER throws, the connection is still closed, and
                    // the error then leaves this function, ending the loop without closing
                    // *SERVER-SOCKET*.
                    final LispObject[] savedValues = currentThread._values;
                    currentThread.resetSpecialBindings(markSpecialBindings);
                    currentThread.execute(net_tmpUN4V7WCC_2.SOCKET_CLOSE_SYM, lispObject3);
                    currentThread._values = savedValues;
                    throw t;
                }
                currentThread.execute(net_tmpUN4V7WCC_2.SOCKET_CLOSE_SYM, lispObject3);
                // Puts back the handler's values, which SOCKET-CLOSE overwrote.
                currentThread._values = values;
            }
        }
    }
}
