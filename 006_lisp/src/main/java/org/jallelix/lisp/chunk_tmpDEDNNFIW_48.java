/*
 * Runs the function held in closure binding 0 on one argument, but only after BORDEAUX-THREADS
 * ACQUIRE-LOCK, called with T as its second argument, returns non-NIL for the lock found in FCFS
 * *CACHE-LCK*. When acquisition returns NIL, the body is skipped and NIL is returned. Otherwise
 * RELEASE-LOCK runs on both normal return and any Throwable, and the body's multiple values are
 * put back after that call.
 */
package org.jallelix.lisp;

public final class chunk_tmpDEDNNFIW_48 extends CompiledClosure
{
  final static Symbol CACHE_LOCK = Lisp.internInPackage("*CACHE-LCK*", "FCFS");
  final static Symbol ACQUIRE_LOCK = Lisp.internInPackage("ACQUIRE-LOCK", "BORDEAUX-THREADS");
  final static Symbol RELEASE_LOCK = Lisp.internInPackage("RELEASE-LOCK", "BORDEAUX-THREADS");

  // Calls the captured function on the argument while holding *CACHE-LCK*.
  public final LispObject execute (LispObject arg1)
  {
    LispThread theadInstance = LispThread.currentThread();
    ClosureBinding[] dummy = ctx;
    // The lock is read from *CACHE-LCK* as seen by this thread at call time, and it is read again
    // at each release, so both calls must see the same binding.
    LispObject acquire_value = theadInstance.execute(ACQUIRE_LOCK, CACHE_LOCK.symbolValue(theadInstance), Lisp.T);
    theadInstance._values = null;
    if (acquire_value != Lisp.NIL) {
      theadInstance._values = null;
      // The mark lets the catch path undo any special bindings that an unwinding body left behind,
      // before the lock is released.
      SpecialBindingsMark anchor = theadInstance.markSpecialBindings();
      LispObject body_result;
      LispObject[] body_values;
      try {
        body_result = theadInstance.execute(dummy[0].value, arg1);
        // The values are saved here because the later RELEASE-LOCK call overwrites the thread's
        // multiple values.
        body_values = theadInstance._values;
      }
      catch (Throwable unwindException) {
        LispObject[] ufVals = theadInstance._values;
        theadInstance.resetSpecialBindings(anchor);
        theadInstance.execute(RELEASE_LOCK, CACHE_LOCK.symbolValue(theadInstance));
        theadInstance._values = ufVals;
        // Rethrowing after cleanup lets the original non-local exit continue to its target.
        throw unwindException;
      }
      theadInstance.execute(RELEASE_LOCK, CACHE_LOCK.symbolValue(theadInstance));
      theadInstance._values = body_values;
      return body_result;
    } else {
      return Lisp.NIL;
    }
  }

  public chunk_tmpDEDNNFIW_48 ()
  {
    this(new ArgumentListProcessor (null, 1, new ArgumentListProcessor.OptionalParam[]{}, new ArgumentListProcessor.KeywordParam[]{}, false, false, null));
  }

  private chunk_tmpDEDNNFIW_48 (ArgumentListProcessor binding)
  {
    super(binding);
    binding.setFunction (this);
  }
}
