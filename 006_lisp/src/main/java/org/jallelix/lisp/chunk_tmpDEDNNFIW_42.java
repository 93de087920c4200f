/*
 * Shuts down the threads listed in *BG-WRITE* in two passes. The first pass queues a marker for
 * every listed thread through chunk_tmpDEDNNFIW_43, and the second waits for each thread with
 * JOIN-THREAD. Each BG-WRITE loop stops at the first :EOF it takes. Queueing all markers before
 * any join lets every thread find one; joining inside the first pass could block on a thread whose
 * marker another writer had taken.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ### stop-bg-write
// Pushes one :EOF per writer thread, joins them all and clears *BG-WRITE*.
public final class chunk_tmpDEDNNFIW_42 extends CompiledPrimitive {
  // ### stop-bg-write
  static final LispObject PUSH_EOF_TO_WRITES_LIST = new chunk_tmpDEDNNFIW_43();
  static final Symbol BG_WRITE = internInPackage("*BG-WRITE*", "FCFS");
  static final Symbol JOIN_THREAD = internInPackage("JOIN-THREAD", "BORDEAUX-THREADS");

  // ### stop-bg-write
  @Override
  public final LispObject execute()
  {
    LispThread _thread = LispThread.currentThread();
    LispObject threads;
    threads = (BG_WRITE.symbolValue( _thread));
while(threads != NIL)
{
_thread.execute(PUSH_EOF_TO_WRITES_LIST, threads.car());
_thread._values = null;
threads = threads.cdr();
if(Lisp.interrupted) Lisp.handleInterrupt();
}
_thread._values = null;
threads = (BG_WRITE.symbolValue( _thread));
while(threads != NIL)
{
_thread.execute(JOIN_THREAD, threads.car());
_thread._values = null;
threads = threads.cdr();
if(Lisp.interrupted) Lisp.handleInterrupt();
}
_thread._values = null;
    // *BG-WRITE* is cleared only after every join returns, so a later check for running writers
    // sees NIL only when none remain.
    return _thread.setSpecialVariable(BG_WRITE, NIL);
  }

  public chunk_tmpDEDNNFIW_42()
  {
    super(internInPackage("STOP-BG-WRITE", "FCFS"), Lisp.NIL);
  }
}
