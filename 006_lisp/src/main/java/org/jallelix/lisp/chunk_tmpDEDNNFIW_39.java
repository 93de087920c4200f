/*
 * Takes the next item from the queue held in *WRITES-LIST* with lparallel's POP-QUEUE, which waits
 * while the queue is empty, and returns it. BG-WRITE calls this to get either a chunk or the :EOF
 * marker.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ### dequeue-chunk
// dequeue-chunk => chunk
public final class chunk_tmpDEDNNFIW_39 extends CompiledPrimitive {
  // ### dequeue-chunk
  static final Symbol POP_QUEUE = internInPackage("POP-QUEUE", "LPARALLEL.QUEUE");
  static final Symbol WRITES_LIST = internInPackage("*WRITES-LIST*", "FCFS");

  // ### dequeue-chunk
  @Override
  public final LispObject execute()
  {
    LispThread _thread = LispThread.currentThread();
    LispObject result = Lisp.NIL;
    LispObject fn, queue;
    fn = (POP_QUEUE);
queue = (WRITES_LIST.symbolValue( _thread));
result = (_thread.execute(fn, queue));
    return result;
  }

  public chunk_tmpDEDNNFIW_39()
  {
    super(internInPackage("DEQUEUE-CHUNK", "FCFS"), Lisp.NIL);
  }
}
