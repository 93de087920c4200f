/*
 * Commits an append stream's contents as a root chunk. When OPEN-STREAM-P reports the stream
 * closed, NIL is returned at once and nothing else runs. Otherwise the branch is flushed and a
 * root chunk is built from that branch and the CONTENT-SIZE and F-META slots. The chunk is then
 * saved, and the hash it returns is stored in ROOT-HASH. On both the normal and the failing path,
 * a fresh append_tmpM1MVOBEJ_23 closure over this closure's first two bindings is then called, and
 * the multiple values of the last committed step are put back afterwards.
 */
package org.jallelix.lisp;

public final class append_tmpM1MVOBEJ_25 extends CompiledClosure
{
  public final LispObject execute(LispObject[] args)
  {
    args = processArgs(args, null);
    final LispThread thread = LispThread.currentThread();
    final LispObject fcAppendStream = args[0];
    final LispObject open = thread.execute(OPEN_STREAM_P, fcAppendStream);
    thread._values = null;
    if (open == Lisp.NIL)
      return Lisp.NIL;
    thread._values = null;
    // The mark records the dynamic bindings, so the failure path can unwind any bindings made
    // inside the body before the cleanup runs.
    final SpecialBindingsMark mark = thread.markSpecialBindings();
    final LispObject result;
    final LispObject[] resultValues;
    try
      {
        // FLUSH-BRANCH must come first, because its result is the branch the root chunk is built
        // from.
        final LispObject branch = thread.execute(FLUSH_BRANCH, fcAppendStream);
        final LispObject contentSize = thread.execute(SLOT_VALUE,
                                                      fcAppendStream,
                                                      CONTENT_SIZE);
        final LispObject fMeta = thread.execute(SLOT_VALUE, fcAppendStream,
                                                F_META);
        thread._values = null;
        final LispObject rootChunk = thread.execute(MAKE_ROOT_CHUNK, branch,
                                                    contentSize, fMeta);
        thread._values = null;
        final LispObject rootHash = thread.execute(SAVE_CHUNK, rootChunk);
        thread._values = null;
        // ROOT-HASH is written last, so if any earlier step throws, the slot keeps its previous
        // value.
        result = thread.execute(SET_SLOT_VALUE, fcAppendStream, ROOT_HASH,
                                rootHash);
        // The values are captured here because the cleanup call below overwrites thread._values.
        resultValues = thread._values;
      }
    catch (Throwable t)
      {
        final LispObject[] savedValues = thread._values;
        thread.resetSpecialBindings(mark);
        // The cleanup closure runs even when saving the root chunk fails
        final CompiledClosure cleanup =
          (CompiledClosure) new append_tmpM1MVOBEJ_23();
        final ClosureBinding[] bindings = new ClosureBinding[2];
        System.arraycopy(ctx, 0, bindings, 0, 2);
        Lisp.makeCompiledClosure(cleanup, bindings).execute();
        // Restoring the saved values before rethrowing keeps the cleanup's own values from
        // replacing those of the failing step.
        thread._values = savedValues;
        throw t;
      }
    final CompiledClosure cleanup =
      (CompiledClosure) new append_tmpM1MVOBEJ_23();
    final ClosureBinding[] bindings = new ClosureBinding[2];
    System.arraycopy(ctx, 0, bindings, 0, 2);
    // Called with no arguments, the cleanup passes the first binding's value to the second
    // binding's function, or signals an error when the second binding is NIL.
    Lisp.makeCompiledClosure(cleanup, bindings).execute();
    thread._values = resultValues;
    return result;
  }
  
  static final Symbol OPEN_STREAM_P = Symbol.OPEN_STREAM_P;
  
  static final Symbol SET_SLOT_VALUE = Lisp.internInPackage("%SET-SLOT-VALUE",
                                                            "MOP");
  
  static final Symbol ROOT_HASH = Lisp.internInPackage("ROOT-HASH", "FCFS");
  
  static final Symbol SAVE_CHUNK = Lisp.internInPackage("SAVE-CHUNK", "FCFS");
  
  static final Symbol MAKE_ROOT_CHUNK = Lisp.internInPackage("MAKE-ROOT-CHUNK",
                                                             "FCFS");
  
  static final Symbol FLUSH_BRANCH = Lisp.internInPackage("FLUSH-BRANCH",
                                                          "FCFS");
  
  static final Symbol SLOT_VALUE = Symbol.SLOT_VALUE;
  
  static final Symbol CONTENT_SIZE = Lisp.internInPackage("CONTENT-SIZE",
                                                          "FCFS");
  
  static final Symbol F_META = Lisp.internInPackage("F-META", "FCFS");
  
  public append_tmpM1MVOBEJ_25()
  {
    this(new ArgumentListProcessor(null, 1,
                                   new ArgumentListProcessor.OptionalParam[] {
                                     
                                   },
                                   new ArgumentListProcessor.KeywordParam[] {
                                     new ArgumentListProcessor.KeywordParam(false,
                                                                            Lisp.NIL,
                                                                            Lisp.internKeyword("ABORT"))
                                   }, true, true, null));
  }
  
  private append_tmpM1MVOBEJ_25(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
