/*
 * Imports the filesystem entry held in closure slot 4. A plain file goes to IMPORT-PHYSICAL-FILE1.
 * A directory is expanded by the closure from import_tmpX4TBNFK1_5 into a list of promises; each
 * promise is forced, and the results are sorted. The sorted entries are then written through
 * CALL-WITH-FC-OUTPUT-STREAM, together with a header closure built from import_tmpX4TBNFK1_12. The
 * six-slot context is copied before each child closure is made, and slot 5 is filled between the
 * two copies, so only the header closure sees the summed tree size. Any type other than FILE or
 * DIR yields NIL.
 */
package org.jallelix.lisp;

public final class import_tmpX4TBNFK1_11 extends CompiledClosure
{
  /**
   * Shared template instance. makeCompiledClosure pairs it with a fresh context on each call, so
   * no per-call state is kept in this static.
   */
  final static LispObject LFUN31655 = new import_tmpX4TBNFK1_12();

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    final ClosureBinding[] ctx = new ClosureBinding[6];
    ClosureBinding[] closureContext = super.ctx;
    // The copy lets slot 5 be replaced below without changing the array owned by this closure
    // object.
    System.arraycopy(closureContext, 0, ctx, 0, 6);
    LispObject fileType = thread.execute(FILE_TYPE_SYM, ctx[4].value);
    // Clears the multiple values left by the call, so later code sees only the primary value; the
    // same reset follows most calls here.
    thread._values = null;
    if (fileType == FILE_SYM) {
      return thread.execute(IMPORT_PHYSICAL_FILE1_SYM, ctx[4].value);
    } else if (fileType == DIR_SYM) {
      {
        CompiledClosure direntsClosure = (CompiledClosure) import_tmpX4TBNFK1_5.LFUN31583;
        final ClosureBinding[] newContext = new ClosureBinding[6];
        System.arraycopy(ctx, 0, newContext, 0, 6);
        // This child gets a copy taken before slot 5 is set, and its result is walked as a plain
        // list of promises.
        LispObject promises = Lisp.makeCompiledClosure(direntsClosure, newContext).execute(ctx[4].value);
        // Dummy head cell, so appending needs no special case for the first element. For promises
        // (p1 p2) the chain becomes head → (r1) → (r2), and head.cdr() is (r1 r2).
        LispObject head = new Cons(Lisp.NIL);
        LispObject tail = head;
        thread._values = null;
        // Force every promise and collect the results behind the dummy head cell
        while (promises != Lisp.NIL) {
          Cons last = (Cons) tail;
          LispObject cell = new Cons(thread.execute(FORCE_SYM, promises.car()));
          thread._values = null;
          tail = cell;
          last.setCdr(cell);
          promises = promises.cdr();
          // Checked once per promise, so forcing a long directory listing can still be
          // interrupted.
          if (Lisp.interrupted) {
            Lisp.handleInterrupt();
          }
        }
        thread._values = null;
        LispObject dirents = thread.execute(SORT_DIRENTS_SYM, head.cdr());
        thread._values = null;
        {
          // The composed function is mapped over every sorted entry, and the resulting sizes are
          // summed with +.
          LispObject sizeFunction = thread.execute(COMPOSE_SYM, HEADER_TREE_SIZE_SYM.getSymbolFunctionOrDie(), LOAD_HEADER_SYM.getSymbolFunctionOrDie(), DIRENT_HASH_SYM.getSymbolFunctionOrDie());
          thread._values = null;
          // Summing with REDUCE and no initial value gives (+), which is 0 for an empty directory.
          // Sizes 3, 4 and 5 give 12.
          LispObject treeSize = thread.execute(
                                REDUCE_SYM,
                                PLUS_FUNCTION,
                                thread.execute(MAP_SYM, LIST_SYM, sizeFunction, dirents)
                                );
          // The header closure reads the total tree size from slot 5
          ctx[5] = new ClosureBinding(treeSize);

          // The writer is WRITE-DIRENTS with the sorted entries already bound as its first
          // argument.
          LispObject writer = thread.execute(CURRY_SYM, WRITE_DIRENTS_SYM.getSymbolFunctionOrDie(), dirents);
          ClosureBinding[] headerContext = new ClosureBinding[6];
          // The copy is taken after slot 5 is set, so the header closure can read treeSize. A copy
          // taken earlier would leave that slot null.
          System.arraycopy(ctx, 0, headerContext, 0, 6);
          LispObject headerFunction = Lisp.makeCompiledClosure((CompiledClosure) LFUN31655, headerContext);
          thread._values = null;
          return thread.execute(
                                CALL_WITH_FC_OUTPUT_STREAM_SYM,
                                writer,
                                headerFunction
                                );
        }
      }
    } else {
      return Lisp.NIL;
    }
  }

  public import_tmpX4TBNFK1_11()
  {
    // No required, optional or keyword parameters; all input comes from the captured context.
    this(new ArgumentListProcessor(null, 0,
    new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0],
    false, false, null));
  }

  private import_tmpX4TBNFK1_11(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
    // The static field is filled only when an instance is constructed, and execute reads it at the
    // summing step.
    PLUS_FUNCTION = Symbol.PLUS.getSymbolFunctionOrDie().resolve();
  }

  private static LispObject PLUS_FUNCTION;
  private final static Symbol FILE_TYPE_SYM = Lisp.internInPackage("FILE-TYPE", "FCFS"), FILE_SYM = Lisp.internInPackage("FILE", "FCFS"), IMPORT_PHYSICAL_FILE1_SYM = Lisp.internInPackage("IMPORT-PHYSICAL-FILE1", "FCFS"), DIR_SYM = Lisp.internInPackage("DIR", "FCFS"), SORT_DIRENTS_SYM = Lisp.internInPackage("SORT-DIRENTS", "FCFS")
  , REDUCE_SYM = Symbol.REDUCE
  ;
  private final static Symbol FORCE_SYM = Lisp.internInPackage("FORCE", "LPARALLEL.PROMISE");
  private final static Symbol COMPOSE_SYM = Lisp.internInPackage("COMPOSE", "FCFS"), HEADER_TREE_SIZE_SYM = Lisp.internInPackage("HEADER-TREE-SIZE", "FCFS"), LOAD_HEADER_SYM = Lisp.internInPackage("LOAD-HEADER", "FCFS"), DIRENT_HASH_SYM = Lisp.internInPackage("DIRENT-HASH", "FCFS");
  private final static Symbol CALL_WITH_FC_OUTPUT_STREAM_SYM = Lisp.internInPackage("CALL-WITH-FC-OUTPUT-STREAM", "FCFS"), CURRY_SYM = Lisp.internInPackage("CURRY", "FCFS"), WRITE_DIRENTS_SYM = Lisp.internInPackage("WRITE-DIRENTS", "FCFS")
  , MAP_SYM = Symbol.MAP
  , LIST_SYM = Symbol.LIST
  ;
}
