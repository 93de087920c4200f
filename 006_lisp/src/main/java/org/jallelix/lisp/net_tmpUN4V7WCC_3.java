/*
 * Stops the server in two steps. Under the lock held in *STOP-SERVER-LCK*, it sets *STOP-SERVER*
 * to T and releases the lock. It then joins the thread stored in *SERVER-THREAD* and returns
 * whatever the join returns. The lock is released on both the normal and the throwing path.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ============================================================================
// stop-server (Function)
// ============================================================================
public final class net_tmpUN4V7WCC_3 extends CompiledPrimitive {
    static final Symbol ACQUIRE_LOCK = internInPackage("ACQUIRE-LOCK", "BORDEAUX-THREADS");
    static final Symbol STOP_SERVER_LCK = internInPackage("*STOP-SERVER-LCK*", "FCFS");
    static final Symbol STOP_SERVER = internInPackage("*STOP-SERVER*", "FCFS");
    static final Symbol RELEASE_LOCK = internInPackage("RELEASE-LOCK", "BORDEAUX-THREADS");
    static final Symbol JOIN_THREAD = internInPackage("JOIN-THREAD", "BORDEAUX-THREADS");
    static final Symbol SERVER_THREAD = internInPackage("*SERVER-THREAD*", "FCFS");

    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        // Passes T as the second argument to ACQUIRE-LOCK. If this returns NIL, the flag update is
        // skipped and control goes straight to the join.
        LispObject ret = thread.execute(ACQUIRE_LOCK, STOP_SERVER_LCK.symbolValue(thread), T);
        thread._values = null;
        if (ret != NIL){
            thread._values = null;
            SpecialBindingsMark mark = thread.markSpecialBindings();
            try { thread.setSpecialVariable(STOP_SERVER, T); }
            catch (java.lang.Throwable t) {
                // Saves the pending multiple values before resetting bindings and releasing the
                // lock, and restores them just before the rethrow.
                LispObject[] _vals = thread._values;
                thread.resetSpecialBindings(mark);
                thread.execute(RELEASE_LOCK, STOP_SERVER_LCK.symbolValue(thread));
                thread._values = _vals;
                throw t;
            }
            thread.execute(RELEASE_LOCK, STOP_SERVER_LCK.symbolValue(thread));
            thread._values = null;
        }
        // The join runs only after the lock has been released, and its result is returned as is.
        return thread.execute(JOIN_THREAD, SERVER_THREAD.symbolValue(thread));
    }

    public net_tmpUN4V7WCC_3() {
        // Registered as STOP-SERVER in FCFS with an empty lambda list, so it takes no arguments.
        super(internInPackage("STOP-SERVER", "FCFS"),
              NIL);
    }
}
