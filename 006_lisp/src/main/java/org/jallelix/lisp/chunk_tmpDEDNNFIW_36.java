/*
 * Registers a chunk in the *WRITES* table under its CHUNK-HASH2 key, unless PENDING-WRITE2 already
 * reports a write for that key, all while *WRITES-LCK* is held. It returns the chunk when the
 * chunk was newly registered. It returns NIL when a write was already pending or the lock was not
 * obtained. SAVE-CHUNK-BG uses a non-NIL result to decide whether to queue the chunk.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ### note-outstanding-write
public final class chunk_tmpDEDNNFIW_36 extends CompiledPrimitive {
  // ### note-outstanding-write
  static final Symbol ACQUIRE_LOCK = internInPackage("ACQUIRE-LOCK", "BORDEAUX-THREADS");
  static final Symbol WRITES_LCK = internInPackage("*WRITES-LCK*", "FCFS");
  static final Symbol PENDING_WRITE2 = internInPackage("PENDING-WRITE2", "FCFS");
  static final Symbol CHUNK_HASH2 = internInPackage("CHUNK-HASH2", "FCFS");
  static final Symbol PUTHASH = Symbol.PUTHASH;
  static final Symbol WRITES = internInPackage("*WRITES*", "FCFS");
  static final Symbol RELEASE_LOCK = internInPackage("RELEASE-LOCK", "BORDEAUX-THREADS");

  // ### note-outstanding-write
  @Override
  public final LispObject execute(LispObject arg1)
  {
    LispThread _thread = LispThread.currentThread();
    LispObject result = Lisp.NIL;
    LispObject chunk = arg1;
    LispObject pending, fn, key, table;
    LispObject basis = _thread.execute(ACQUIRE_LOCK, WRITES_LCK.symbolValue(_thread), Lisp.T);
    _thread._values = null;
    if(basis != Lisp.NIL)
      {
        _thread._values = null;

        SpecialBindingsMark mark = _thread.markSpecialBindings();
try
{
 
            fn = (PENDING_WRITE2);
// The check and the insert happen under one lock hold, so two callers whose chunks share a hash
// cannot both see no pending write and both register.
key = (_thread.execute(CHUNK_HASH2, chunk));
_thread._values = null;
pending = (_thread.execute(fn, key));
_thread._values = null;
if(pending == Lisp.NIL)
{
fn = (PUTHASH);
key = (_thread.execute(CHUNK_HASH2, chunk));
table = (WRITES.symbolValue( _thread));
_thread._values = null;
// PUTHASH returns the stored value, so result is the chunk itself.
result = (_thread.execute(fn, key, table, chunk));
}
else
  result = NIL;}
        catch(Throwable t) {;
// The lock is released on every exit path, and on a throw the values present at the throw are
// restored before rethrowing.
LispObject[] thrownValues = _thread._values;
_thread.resetSpecialBindings(mark);

_thread.execute(RELEASE_LOCK, WRITES_LCK.symbolValue(_thread));
_thread._values = thrownValues;
throw t;
};
_thread.execute(RELEASE_LOCK, WRITES_LCK.symbolValue(_thread));
// Only a single value is returned, so any values left by RELEASE-LOCK are cleared.
_thread._values = null;;
      }
    return result;
  }

  public chunk_tmpDEDNNFIW_36()
  {
    super(internInPackage("NOTE-OUTSTANDING-WRITE", "FCFS"), Lisp.readObjectFromString("(CHUNK)"));
  }
}
