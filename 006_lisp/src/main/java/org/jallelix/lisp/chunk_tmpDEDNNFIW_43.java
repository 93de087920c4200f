/*
 * Returns PUSH-QUEUE's result, and each BG-WRITE thread that dequeues the :EOF marker leaves its
 * loop. STOP-BG-WRITE passes each listed thread as the single parameter, so one marker is queued
 * per thread.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Pushes :EOF onto *WRITES-LIST*; the argument is ignored.
public final class chunk_tmpDEDNNFIW_43 extends CompiledPrimitive {
  static final Symbol EOF = internKeyword("EOF");
  static final Symbol WRITES_LIST = internInPackage("*WRITES-LIST*", "FCFS");
  static final Symbol PUSH_QUEUE = internInPackage("PUSH-QUEUE", "LPARALLEL.QUEUE");

  @Override
  public final LispObject execute(LispObject arg1)
  {
    LispThread _thread = LispThread.currentThread();
    LispObject result = Lisp.NIL;
    LispObject fn, queue;
    fn = (PUSH_QUEUE);
queue = (WRITES_LIST.symbolValue( _thread));
result = (_thread.execute(fn, EOF, queue));
    return result;
  }

  public chunk_tmpDEDNNFIW_43()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(IGNORED)"));
  }
}
