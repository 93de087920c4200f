/*
 * Removes one key from the *JAVA-WRITES* table while holding the lock stored in *WRITES-LCK*, so
 * the removal cannot overlap other code that takes the same lock. The result is REMHASH's value:
 * true when an entry was removed and NIL when the key was absent. If ACQUIRE-LOCK returns NIL, the
 * table is not touched and the result is NIL.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ### remove-outstanding-java-write
// remove-outstanding-java-write hash => result
public final class chunk_tmpDEDNNFIW_35 extends CompiledPrimitive {
  // ### remove-outstanding-java-write
  static final Symbol ACQUIRE_LOCK = internInPackage("ACQUIRE-LOCK", "BORDEAUX-THREADS");
  static final Symbol WRITES_LCK = internInPackage("*WRITES-LCK*", "FCFS");
  static final Symbol REMHASH = Symbol.REMHASH;
  static final Symbol JAVA_WRITES = internInPackage("*JAVA-WRITES*", "FCFS");
  static final Symbol RELEASE_LOCK = internInPackage("RELEASE-LOCK", "BORDEAUX-THREADS");

  // ### remove-outstanding-java-write
  @Override
  public final LispObject execute(LispObject arg1)
  {
    LispThread _thread = LispThread.currentThread();
    LispObject hash = arg1;
    LispObject removed;
    LispObject[] savedValues;
    // The second argument T makes ACQUIRE-LOCK wait for the lock, and only a non-NIL return enters
    // the guarded block.
    LispObject basis = _thread.execute(ACQUIRE_LOCK, WRITES_LCK.symbolValue(_thread), Lisp.T);
    _thread._values = null;
    if(basis != Lisp.NIL)
      {
        _thread._values = null;

        SpecialBindingsMark mark = _thread.markSpecialBindings();
try
{
 
            removed = _thread.execute(REMHASH, hash, JAVA_WRITES.symbolValue(_thread));
        // REMHASH's values are kept here because the RELEASE-LOCK call below can replace
        // _thread._values.
        savedValues = _thread._values;}
        catch(Throwable t) {;
// On any throwable, the special bindings are reset, the lock is still released and the values
// current at the throw are restored before rethrowing, so a failing REMHASH never leaves the lock
// held.
LispObject[] thrownValues = _thread._values;
_thread.resetSpecialBindings(mark);

_thread.execute(RELEASE_LOCK, WRITES_LCK.symbolValue(_thread));
_thread._values = thrownValues;
throw t;
};
_thread.execute(RELEASE_LOCK, WRITES_LCK.symbolValue(_thread));
_thread._values = savedValues;;
        return removed;
      }
    return Lisp.NIL;
  }

  public chunk_tmpDEDNNFIW_35()
  {
    super(internInPackage("REMOVE-OUTSTANDING-JAVA-WRITE", "FCFS"), Lisp.readObjectFromString("(HASH)"));
  }
}
