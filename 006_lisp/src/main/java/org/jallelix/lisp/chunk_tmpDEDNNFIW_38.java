/*
 * Runs as the loop of each background writer thread. It takes items from *WRITES-LIST* through a
 * shared DEQUEUE-CHUNK instance and writes each chunk with SAVE-CHUNK-REAL. After the write it
 * removes the chunk's CHUNK-HASH2 key from *WRITES* under *WRITES-LCK*. Because the key is removed
 * only after the write completes, NOTE-OUTSTANDING-WRITE keeps reporting the hash as pending
 * during the save, so a second save of that hash is queued only afterwards.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ### bg-write
// Writes queued chunks until :EOF is dequeued.
public final class chunk_tmpDEDNNFIW_38 extends CompiledPrimitive {
  // ### bg-write
static final Symbol SAVE_CHUNK_REAL = internInPackage("SAVE-CHUNK-REAL", "FCFS");
  /**
   * This object is called directly as a Java object instead of through the DEQUEUE-CHUNK symbol's
   * function.
   */
  static final LispObject DEQUEUE_CHUNK = new chunk_tmpDEDNNFIW_39();
  static final Symbol EOF = internKeyword("EOF");
  static final Symbol ACQUIRE_LOCK = internInPackage("ACQUIRE-LOCK", "BORDEAUX-THREADS");
  static final Symbol WRITES_LCK = internInPackage("*WRITES-LCK*", "FCFS");
  static final Symbol REMHASH = Symbol.REMHASH;
  static final Symbol CHUNK_HASH2 = internInPackage("CHUNK-HASH2", "FCFS");
  static final Symbol WRITES = internInPackage("*WRITES*", "FCFS");
  static final Symbol RELEASE_LOCK = internInPackage("RELEASE-LOCK", "BORDEAUX-THREADS");

  // ### bg-write
  @Override
  public final LispObject execute()
  {
    LispThread _thread = LispThread.currentThread();
    LispObject fn, chunk, locked, key, table;
    LispObject[] savedValues;
    fn = (DEQUEUE_CHUNK);
chunk = fn.execute();
_thread._values = null;
if(Lisp.interrupted) Lisp.handleInterrupt();
// The first dequeue happens before this test, so if the next item is :EOF the loop ends without
// saving anything. That marker is consumed by this thread alone.
while(!(EOF.eql(chunk)))
{
if(Lisp.interrupted) Lisp.handleInterrupt();
_thread.execute(SAVE_CHUNK_REAL, chunk);

locked = _thread.execute(ACQUIRE_LOCK, WRITES_LCK.symbolValue( _thread), Lisp.T);
_thread._values = null;
if(locked != Lisp.NIL)
{
_thread._values = null;

SpecialBindingsMark mark = _thread.markSpecialBindings();
try
{
 
key = (_thread.execute(CHUNK_HASH2, chunk));
table = (WRITES.symbolValue( _thread));
_thread._values = null;
_thread.execute(REMHASH, key, table);
savedValues = _thread._values;
}
catch(Throwable t) {;
LispObject[] thrownValues = _thread._values;
_thread.resetSpecialBindings(mark);

// The lock is released even if CHUNK-HASH2 or REMHASH throws, and the throw then ends this
// writer's loop.
_thread.execute(RELEASE_LOCK, WRITES_LCK.symbolValue(_thread));
_thread._values = thrownValues;
throw t;
};
_thread.execute(RELEASE_LOCK, WRITES_LCK.symbolValue(_thread));
_thread._values = savedValues;
}
fn = (DEQUEUE_CHUNK);
chunk = (fn.execute());
_thread._values = null;
}
_thread._values = null;
    return NIL;
  }

  public chunk_tmpDEDNNFIW_38()
  {
    super(internInPackage("BG-WRITE", "FCFS"), Lisp.NIL);
  }
}
