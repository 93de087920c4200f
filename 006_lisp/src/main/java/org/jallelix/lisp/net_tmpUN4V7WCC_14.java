/*
 * Closes the socket held in *CLIENT-SOCKET* with USOCKET:SOCKET-CLOSE, then sets the variable to
 * NIL whether the close returns or throws. CONNECT calls it before opening a new socket.
 */
package org.jallelix.lisp;

public final class net_tmpUN4V7WCC_14 extends CompiledPrimitive {
    static final Symbol SOCKET_CLOSE_SYM;
    static final Symbol CLIENT_SOCKET_SYM;
    
    static {
        CLIENT_SOCKET_SYM = Lisp.internInPackage("*CLIENT-SOCKET*", "FCFS");
        SOCKET_CLOSE_SYM = Lisp.internInPackage("SOCKET-CLOSE", "USOCKET");
    }
    
    public net_tmpUN4V7WCC_14() {
        super(Lisp.internInPackage("DISCONNECT", "FCFS"), Lisp.NIL);
    }
    
    public final LispObject execute() {
        final LispThread currentThread = LispThread.currentThread();
        // With no socket it returns NIL and changes nothing, so a second call in a row just
        // returns NIL.
        if (net_tmpUN4V7WCC_14.CLIENT_SOCKET_SYM.symbolValue(currentThread) == Lisp.NIL) {
            return Lisp.NIL;
        }
        currentThread._values = null;
        final SpecialBindingsMark markSpecialBindings = currentThread.markSpecialBindings();
        LispObject execute;
        LispObject[] values;
        try {
            execute = currentThread.execute(net_tmpUN4V7WCC_14.SOCKET_CLOSE_SYM, net_tmpUN4V7WCC_14.CLIENT_SOCKET_SYM.symbolValue(currentThread));
            values = currentThread._values;
        }
        catch (Throwable t) {
            // Cleanup on failure: the thread's values are saved around the reset and the
            // assignment, so the rethrown error leaves them as they were.
            final LispObject[] savedValues = currentThread._values;
            currentThread.resetSpecialBindings(markSpecialBindings);
            currentThread.setSpecialVariable(net_tmpUN4V7WCC_14.CLIENT_SOCKET_SYM, Lisp.NIL);
            currentThread._values = savedValues;
            throw t;
        }
        currentThread.setSpecialVariable(net_tmpUN4V7WCC_14.CLIENT_SOCKET_SYM, Lisp.NIL);
        // Returns the values SOCKET-CLOSE produced rather than those of the assignment.
        currentThread._values = values;
        return execute;
    }
}
