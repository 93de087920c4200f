/*
 * Under the same acquire/release protocol as chunk_tmpDEDNNFIW_48, it builds a result for one
 * chunk argument from three calls in a fixed order: SAVE-CHUNK-BG, then the function from closure
 * binding 1, then CHUNK-HASH2. A NIL from ACQUIRE-LOCK skips all three and returns NIL. The lock
 * is released whether the calls return or throw.
 */
package org.jallelix.lisp;

public final class chunk_tmpDEDNNFIW_49 extends CompiledClosure
{
  final static Symbol CACHE_LOCK = Lisp.internInPackage("*CACHE-LCK*", "FCFS");
  final static Symbol ACQUIRE_LOCK = Lisp.internInPackage("ACQUIRE-LOCK", "BORDEAUX-THREADS");
  final static Symbol SAVE_CHUNK_BG = Lisp.internInPackage("SAVE-CHUNK-BG", "FCFS");
  final static Symbol CHUNK_HASH2_SYM = Lisp.internInPackage("CHUNK-HASH2", "FCFS");
  final static Symbol RELEASE_LOCK = Lisp.internInPackage("RELEASE-LOCK", "BORDEAUX-THREADS");

  // Under *CACHE-LCK*: (chunk-hash2 (funcall fn (list (save-chunk-bg chunk)) chunk))
  public final LispObject execute (LispObject chunk)
  {
    LispThread theadInstance = LispThread.currentThread();
    // Slot 1 of ctx holds the function that gets the wrapped save result; slot 0 is not read here.
    ClosureBinding[] dummy = ctx;
    LispObject acquire_value = theadInstance.execute(ACQUIRE_LOCK, CACHE_LOCK.symbolValue(theadInstance), Lisp.T);
    theadInstance._values = null;
    if (acquire_value != Lisp.NIL) {
      theadInstance._values = null;
      SpecialBindingsMark anchor = theadInstance.markSpecialBindings();
      LispObject function_result;
      LispObject[] body_values;
      try {
        Symbol chunk_hash2_target = CHUNK_HASH2_SYM;
        LispObject data_source = dummy[1].value;

        LispObject arguments[] = new LispObject[2];
        // SAVE-CHUNK-BG runs first, and its result is wrapped in a one-element list before being
        // passed on.
        arguments[0] = new Cons(theadInstance.execute(SAVE_CHUNK_BG, chunk));
        // Clearing _values after each inner call keeps one call's multiple values from being
        // mistaken for the next call's.
        theadInstance._values = null;
        arguments[1] = chunk;

        // Despite its name, save_chunk_bg_result holds the captured function's return value; that
        // function receives the one-element list and the original chunk, in that order.
        LispObject save_chunk_bg_result = theadInstance.execute(data_source, arguments[0], arguments[1]);
        theadInstance._values = null;

        function_result = theadInstance.execute(chunk_hash2_target, save_chunk_bg_result);
        // Only CHUNK-HASH2's values become the method's values, and they are restored after
        // RELEASE-LOCK.
        body_values = theadInstance._values;
      }
      catch (Throwable unwindException) {
        LispObject[] ufVals = theadInstance._values;
        // Special bindings are reset to the mark before the release, so the release runs with the
        // bindings that were in effect before the body.
        theadInstance.resetSpecialBindings(anchor);
        theadInstance.execute(RELEASE_LOCK, CACHE_LOCK.symbolValue(theadInstance));
        theadInstance._values = ufVals;
        throw unwindException;
      }
      theadInstance.execute(RELEASE_LOCK, CACHE_LOCK.symbolValue(theadInstance));
      theadInstance._values = body_values;
      return function_result;
    } else {
      return Lisp.NIL;
    }
  }

  public chunk_tmpDEDNNFIW_49 ()
  {
    this(new ArgumentListProcessor (null, 1, new ArgumentListProcessor.OptionalParam[]{}, new ArgumentListProcessor.KeywordParam[]{}, false, false, null));
  }

  private chunk_tmpDEDNNFIW_49 (ArgumentListProcessor binding)
  {
    super(binding);
    binding.setFunction (this);
  }
}
