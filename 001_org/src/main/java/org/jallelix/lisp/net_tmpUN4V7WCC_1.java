/*
 * Starts a server thread for HOST and PORT. It clears *STOP-SERVER*, curries START-SERVER-FG with
 * both arguments into a function that takes no arguments, hands that function to
 * BORDEAUX-THREADS:MAKE-THREAD and stores the resulting thread in *SERVER-THREAD*.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class net_tmpUN4V7WCC_1 extends CompiledPrimitive {
  public net_tmpUN4V7WCC_1() {
    super(internInPackage("START-SERVER", "FCFS"), readObjectFromString("(HOST PORT)"));
  }

  static final Symbol START_SERVER_FG =
    internInPackage("START-SERVER-FG", "FCFS");

  static final Symbol STOP_SERVER =
    internInPackage("*STOP-SERVER*", "FCFS");

  static final Symbol SERVER_THREAD =
    internInPackage("*SERVER-THREAD*", "FCFS");

  static final Symbol MAKE_THREAD =
    internInPackage("MAKE-THREAD", "BORDEAUX-THREADS");

  static final Symbol CURRY =
    internInPackage("CURRY", "FCFS");

  @Override
  public LispObject execute(LispObject arg1, LispObject arg2) {
    LispThread thread = LispThread.currentThread();
    // Done first, before any thread exists for this call.
    thread.setSpecialVariable(STOP_SERVER, NIL);
    // Currying fixes HOST and PORT, so the new thread calls its function with no arguments;
    // getSymbolFunctionOrDie fetches the function of START-SERVER-FG now, in the calling thread.
    return thread.
      setSpecialVariable
      (SERVER_THREAD,
       thread.execute(MAKE_THREAD,
                      thread.execute(CURRY,
                                     START_SERVER_FG.getSymbolFunctionOrDie(),
                                     arg1,
                                     arg2)));
  }
}
