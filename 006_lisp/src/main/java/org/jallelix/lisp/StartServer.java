/*
 * Starts the server in the background. It clears FCFS::*STOP-SERVER*, creates a thread from the
 * value CURRY builds out of START-SERVER-FG's function, HOST and PORT, and stores that thread in
 * FCFS::*SERVER-THREAD*.
 */
package org.jallelix.lisp;

// ### start-server
public final class StartServer extends CompiledPrimitive
{
    private static final Symbol SYM_STOP_SERVER =
        Lisp.internInPackage("*STOP-SERVER*", "FCFS");
    private static final Symbol SYM_SERVER_THREAD =
        Lisp.internInPackage("*SERVER-THREAD*", "FCFS");
    private static final Symbol SYM_MAKE_THREAD =
        Lisp.internInPackage("MAKE-THREAD", "BORDEAUX-THREADS");
    private static final Symbol SYM_CURRY = Lisp.internInPackage("CURRY",
                                                                 "FCFS");
    private static final Symbol SYM_START_SERVER_FG =
        Lisp.internInPackage("START-SERVER-FG", "FCFS");

    @Override
    public LispObject execute(LispObject arg0, LispObject arg1)
    {
        final LispThread thread = LispThread.currentThread();
        LispObject value;
        // The stop flag is set to NIL first, before any thread exists, so the server thread is
        // created with the flag already cleared.
        thread.setSpecialVariable(SYM_STOP_SERVER, Lisp.NIL);
        Symbol sym = SYM_SERVER_THREAD;
        Symbol symbol = SYM_MAKE_THREAD;
        LispObject obj =
            thread.execute(SYM_CURRY, SYM_START_SERVER_FG.getSymbolFunctionOrDie(), arg0, arg1);
        LispObject result = thread.execute(symbol, obj);
        value = result;
        return thread.setSpecialVariable(sym, value);
    }

    public StartServer()
    {
        super(Lisp.internInPackage("START-SERVER",
                                   "FCFS"), Lisp.readObjectFromString("(HOST PORT)"));
    }
}
