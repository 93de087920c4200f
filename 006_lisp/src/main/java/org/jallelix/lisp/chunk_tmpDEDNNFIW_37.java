/*
 * Queues a chunk for the background writers. NOTE-OUTSTANDING-WRITE registers the chunk, and only
 * when it returns non-NIL is the chunk pushed onto the *WRITES-LIST* queue that the BG-WRITE
 * threads drain. A chunk whose hash already has a pending write is therefore not queued twice.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ### save-chunk-bg
public final class chunk_tmpDEDNNFIW_37 extends CompiledPrimitive {
  // ### save-chunk-bg
static final Symbol NOTE_OUTSTANDING_WRITE = internInPackage("NOTE-OUTSTANDING-WRITE", "FCFS");
  static final Symbol PUSH_QUEUE = internInPackage("PUSH-QUEUE", "LPARALLEL.QUEUE");
  static final Symbol WRITES_LIST = internInPackage("*WRITES-LIST*", "FCFS");
  static final Symbol CHUNK_HASH2 = internInPackage("CHUNK-HASH2", "FCFS");

  // ### save-chunk-bg
  @Override
  public final LispObject execute(LispObject arg1)
  {
    LispThread _thread = LispThread.currentThread();
    LispObject result = Lisp.NIL;
    LispObject chunk = arg1;
    LispObject noted, queue;
    noted = _thread.execute(NOTE_OUTSTANDING_WRITE, chunk);
_thread._values = null;
if(noted != Lisp.NIL)
{
queue = (WRITES_LIST.symbolValue( _thread));
_thread.execute(PUSH_QUEUE, chunk, queue);
}
_thread._values = null;
// The CHUNK-HASH2 key is returned whether or not the chunk was queued.
result = (_thread.execute(CHUNK_HASH2, chunk));
    return result;
  }

  public chunk_tmpDEDNNFIW_37()
  {
    super(internInPackage("SAVE-CHUNK-BG", "FCFS"), Lisp.readObjectFromString("(CHUNK)"));
  }
}
