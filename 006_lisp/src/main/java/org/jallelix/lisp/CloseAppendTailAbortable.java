/*
 * Closure body with one required argument and an ABORT keyword; its context index 0 holds an
 * argument list and index 1 a next-method function. If the object is an open stream, it flushes
 * the current leaf, folds in the append tail, empties the chunk cache and returns T. Whether those
 * steps finish or exit non-locally, the cleanup then calls the next method with the captured
 * arguments. A closed object returns NIL without calling the next method.
 */
package org.jallelix.lisp;

import java.util.Arrays;

public final class CloseAppendTailAbortable extends CompiledClosure
{
  final static Symbol FLUSH_CUR_LEAF_SYM =
    Lisp.internInPackage("FLUSH-CUR-LEAF", "FCFS");
  final static Symbol CLOSE_APPEND_TAIL_SYM =
    Lisp.internInPackage("CLOSE-APPEND-TAIL", "FCFS");
  final static Symbol SET_SLOT_VALUE_SYM =
    Lisp.internInPackage("%SET-SLOT-VALUE", "MOP");
  final static Symbol CHUNK_CACHE_SYM =
                Lisp.internInPackage("CHUNK-CACHE", "FCFS");
            final static Symbol NCACHE_SYM =
                Lisp.internInPackage("NCACHE", "FCFS");
   final static Symbol OPEN_STREAM_P_SYM = Symbol.OPEN_STREAM_P;
   final static LispInteger ZERO = Fixnum.constants[0];

       @Override
  public final LispObject execute(LispObject[] args) {
      args = processArgs(args, null);
            final LispThread thread = LispThread.currentThread();
        LispObject fcs = args[0];
        LispObject open = thread.execute(OPEN_STREAM_P_SYM, fcs);
        thread._values = null;
        if (open != Lisp.NIL) {
            // The mark lets the cleanup undo special bindings made by the body, and it does so
            // only when leaving non-locally.
            final SpecialBindingsMark mark = thread.markSpecialBindings();
            boolean nlx = true;
            try {
                thread.execute(FLUSH_CUR_LEAF_SYM, fcs);
                thread.execute(CLOSE_APPEND_TAIL_SYM, fcs);
                thread.execute(SET_SLOT_VALUE_SYM, fcs, CHUNK_CACHE_SYM, Lisp.NIL);
                thread.execute(SET_SLOT_VALUE_SYM, fcs, NCACHE_SYM, ZERO);
                // This line is reached only after every step returns normally, so any throw leaves
                // nlx true.
                nlx = false;
                return Lisp.T;
            }
            finally {
                // on a non-local exit the pending values survive the cleanup
                LispObject[] values = thread._values;
                if (nlx)
                    thread.resetSpecialBindings(mark);
                // The next method runs in both cases. It is called with no arguments, from a
                // closure over the same two context bindings.
                Lisp.makeCompiledClosure(
                    (CompiledClosure)ApplyWithNextMethod.NO_NEXT_METHOD_CLOSURE,
                    Arrays.copyOfRange(ctx, 0, 2)
                ).execute();
                // After a normal return the values are cleared. Otherwise the saved values are
                // restored, so they outlive the cleanup call.
                thread._values = nlx ? values : null;
            }
        }
        return Lisp.NIL;
  }
  
  public CloseAppendTailAbortable() {
    this(new ArgumentListProcessor(null, 1,
      new ArgumentListProcessor.OptionalParam[0],
      new ArgumentListProcessor.KeywordParam[] {
        new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("ABORT"))
      }, true, true, null));
  }

  private CloseAppendTailAbortable(ArgumentListProcessor alp) {
    super(alp);
    alp.setFunction(this);
  }
}
