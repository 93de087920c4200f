/*
 * Replaces the client connection. It runs DISCONNECT with an ERROR handler in place, so a failure
 * while closing the old socket is caught. It then calls CONNECT1 with HOST and PORT and stores the
 * result in *CLIENT-SOCKET*. The handler is a closure over net_tmpUN4V7WCC_12 that shares this
 * call's two ClosureBinding cells: cell 0 receives the condition, and cell 1 names this activation
 * as the target of the handler's Go.
 */
package org.jallelix.lisp;

public final class net_tmpUN4V7WCC_11 extends CompiledPrimitive {
    static final LispObject HANDLER_FN;
    static final Symbol BLOCK_TAG;
    static final Symbol CONNECT1_SYM;
    static final Symbol CLIENT_SOCKET_SYM;
    static final Symbol DISCONNECT_SYM;
    static final Symbol HANDLER_CLUSTERS_SYM;
    static final Symbol ERROR_SYM = Symbol.ERROR;
    
    static {
        HANDLER_CLUSTERS_SYM = Lisp.internInPackage("*HANDLER-CLUSTERS*", "SYSTEM");
        DISCONNECT_SYM = Lisp.internInPackage("DISCONNECT", "FCFS");
        BLOCK_TAG = (Symbol)Load.getUninternedSymbol(0);
        CLIENT_SOCKET_SYM = Lisp.internInPackage("*CLIENT-SOCKET*", "FCFS");
        CONNECT1_SYM = Lisp.internInPackage("CONNECT1", "FCFS");
        HANDLER_FN = new net_tmpUN4V7WCC_12();
    }
    
    public net_tmpUN4V7WCC_11() {
        // Registers the function under FCFS::CONNECT with lambda list (HOST PORT).
        super(Lisp.internInPackage("CONNECT", "FCFS"), Lisp.readObjectFromString("(HOST PORT)"));
    }
    
    public final LispObject execute(final LispObject host, final LispObject port) {
        try {
            final LispThread currentThread = LispThread.currentThread();
            final ClosureBinding[] array = { new ClosureBinding(null), new ClosureBinding(null) };
            array[0] = new ClosureBinding(Lisp.NIL);
            // A new object on every call, so a Go is taken as aimed at this activation only when
            // its tagbody is this exact object; nested or concurrent calls of CONNECT never match
            // each other's jumps.
            array[1] = new ClosureBinding(new LispObject());
            final SpecialBindingsMark markSpecialBindings = currentThread.markSpecialBindings();
            // Run DISCONNECT with an ERROR handler that stores the condition and jumps to BLOCK_TAG
            ignoreErrors: {
                Throwable thrown;
                try {
                    final SpecialBindingsMark markSpecialBindings2 = currentThread.markSpecialBindings();
                    final Symbol error_SYM = net_tmpUN4V7WCC_11.ERROR_SYM;
                    final CompiledClosure connectHandler = (CompiledClosure)net_tmpUN4V7WCC_11.HANDLER_FN;
                    final ClosureBinding[] values;
                    // The copy holds the same ClosureBinding objects, not new ones, so the
                    // handler's write to its cell 0 is read back here through array[0].
                    System.arraycopy(array, 0, values = new ClosureBinding[2], 0, 2);
                    final Cons cons = new Cons(new Cons(new Cons(error_SYM, Lisp.makeCompiledClosure(connectHandler, values))), net_tmpUN4V7WCC_11.HANDLER_CLUSTERS_SYM.symbolValue(currentThread));
                    // Bound as a special so that the handler is in effect only during DISCONNECT;
                    // on a normal return the binding is reset to the inner mark right after the
                    // call.
                    currentThread.bindSpecial(net_tmpUN4V7WCC_11.HANDLER_CLUSTERS_SYM, cons);
                    try {
                        currentThread._values = null;
                        currentThread.execute(net_tmpUN4V7WCC_11.DISCONNECT_SYM);
                        currentThread.resetSpecialBindings(markSpecialBindings2);
                        break ignoreErrors;
                    }
                    catch (StackOverflowError e) {
                        // Stack and memory exhaustion inside DISCONNECT never reach the ERROR
                        // handler; CONNECT instead returns whatever Lisp.stackError or
                        // Lisp.memoryError returns.
                        return Lisp.stackError();
                    }
                    catch (OutOfMemoryError e) {
                        return Lisp.memoryError(e);
                    }
                }
                catch (Go p1) {
                    Go go = p1;
                    // Loops so that a further Go raised while the values are being set is matched
                    // against this activation in turn.
                    while (true) {
                        if (go.tagbody == array[1].value) {
                            final LispObject tag = go.tag;
                            currentThread.resetSpecialBindings(markSpecialBindings);
                            if (tag == net_tmpUN4V7WCC_11.BLOCK_TAG) {
                                try {
                                    currentThread._values = null;
                                    final LispObject value1 = array[0].value;
                                    // Gives NIL and the caught condition as the values, the same
                                    // pair IGNORE-ERRORS returns; they are cleared again before
                                    // CONNECT1 runs.
                                    currentThread.setValues(Lisp.NIL, value1);
                                    break ignoreErrors;
                                }
                                catch (Go next) {
                                    go = next;
                                    continue;
                                }
                                catch (Throwable t) {
                                    thrown = t;
                                    break;
                                }
                            }
                        }
                        // A Go for another tagbody or tag: this activation's token is cleared
                        // before the Go continues outward.
                        array[1].value = null;
                        throw go;
                    }
                }
                catch (Throwable t) {
                    thrown = t;
                }
                array[1].value = null;
                throw thrown;
            }
            currentThread._values = null;
            final Symbol client_SOCKET_SYM = net_tmpUN4V7WCC_11.CLIENT_SOCKET_SYM;
            final LispObject execute = currentThread.execute(net_tmpUN4V7WCC_11.CONNECT1_SYM, host, port);
            currentThread._values = null;
            return currentThread.setSpecialVariable(client_SOCKET_SYM, execute);
        }
        catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T)thrown;
    }
}
