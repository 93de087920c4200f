/*
 * Calls STOP-BG-WRITE, which pushes an :EOF per writer and joins them. Every chunk queued before
 * the call has therefore been written when it returns. START-BG-WRITE then creates a fresh set of
 * *N-BG-WRITE* writers, and its result is returned.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ### sync-bg-write
public final class chunk_tmpDEDNNFIW_44 extends CompiledPrimitive {
  // ### sync-bg-write
  static final Symbol STOP_BG_WRITE = internInPackage("STOP-BG-WRITE", "FCFS");
  static final Symbol START_BG_WRITE = internInPackage("START-BG-WRITE", "FCFS");

  // ### sync-bg-write
  @Override
  public final LispObject execute()
  {
    LispThread _thread = LispThread.currentThread();
    LispObject result = Lisp.NIL;
    _thread.execute(STOP_BG_WRITE);
_thread._values = null;
result = (_thread.execute(START_BG_WRITE));
    return result;
  }

  public chunk_tmpDEDNNFIW_44()
  {
    super(internInPackage("SYNC-BG-WRITE", "FCFS"), Lisp.NIL);
  }
}
