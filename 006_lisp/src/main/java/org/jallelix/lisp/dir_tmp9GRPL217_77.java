/*
 * Method body, run through dir_tmp9GRPL217_74, for a stream argument plus an :ABORT keyword. For
 * an open stream it first runs the next method and then reads the stream's FC-HASH. Under
 * *DIR-LCK* it compares that hash with the last hash of the entries at the stream's PATH slot.
 * When they differ, it writes the new hash into the directories and sets the root hash in
 * *VOLUME-DIR*. The ARGS and NEXT-EMFUN bindings are shared with the next-method closure.
 */
package org.jallelix.lisp;

public final
class dir_tmp9GRPL217_77 extends CompiledClosure {
    static final Symbol RELEASE_LOCK_SYM;
    static final Symbol PATH_TO_DIRENTS_SYM;
    static final Symbol SLOT_VALUE_SYM;
    static final Symbol PATH_SYM;
    static final Symbol LAST_HASH_SYM;
    static final Symbol SET_ROOT_HASH_SYM;
    static final Symbol UPDATE_DIRS_SYM;
    static final Symbol VOLUME_DIR_SYM;
    static final Symbol DIR_LOCK_SYM;
    static final Symbol OPEN_STREAM_P_SYM;
    static final Symbol FC_HASH_SYM;
    static final Symbol ACQUIRE_LOCK_SYM;
    static {
        OPEN_STREAM_P_SYM = Symbol.OPEN_STREAM_P;
        FC_HASH_SYM = Lisp.internInPackage("FC-HASH", "FCFS");
        ACQUIRE_LOCK_SYM =
                Lisp.internInPackage("ACQUIRE-RECURSIVE-LOCK",
                "BORDEAUX-THREADS");
        DIR_LOCK_SYM = Lisp.internInPackage("*DIR-LCK*","FCFS");
        PATH_TO_DIRENTS_SYM = Lisp.internInPackage("PATH-TO-DIRENTS",
                "FCFS");
        SLOT_VALUE_SYM = Symbol.SLOT_VALUE;
        PATH_SYM = Lisp.internInPackage("PATH","FCFS");
        LAST_HASH_SYM = Lisp.internInPackage("LAST-HASH","FCFS");
        SET_ROOT_HASH_SYM = Lisp.internInPackage("SET-ROOT-HASH", "FCFS");
        UPDATE_DIRS_SYM = Lisp.internInPackage("UPDATE-DIRS", "FCFS");
        VOLUME_DIR_SYM = Lisp.internInPackage("*VOLUME-DIR*", "FCFS");
        RELEASE_LOCK_SYM =
                Lisp.internInPackage("RELEASE-RECURSIVE-LOCK",
                "BORDEAUX-THREADS");
    }
  public final LispObject execute(LispObject[] values)
  {
      values = processArgs(values, null);
      LispThread thread = LispThread.currentThread();
    final CompiledClosure NEXT_EMFUN_CALLER_CLOSURE = 
            (CompiledClosure) dir_tmp9GRPL217_74.NO_NEXT_CLOSURE;
    ClosureBinding[] ctx = super.ctx;
    // The array holds the same ClosureBinding objects, not copies, so the next method sees exactly
    // the ARGS and NEXT-EMFUN this closure was made with.
    final ClosureBinding[] ctx_funcs1 = new ClosureBinding[] {
        ctx[0],
        ctx[1]
    };
    LispObject open = thread.execute(OPEN_STREAM_P_SYM, values[0]);
    thread._values = null;
    // A stream that is not open returns NIL at once, without running the next method or touching
    // the directories.
    if(Lisp.NIL == open)
        return Lisp.NIL;
    // run the next method before updating the directory hashes
    Lisp.makeCompiledClosure(
            NEXT_EMFUN_CALLER_CLOSURE, ctx_funcs1).execute();
    // The hash is read after the next method has run, so it reflects what that method left in the
    // stream; it is read before the lock is taken.
    LispObject new_hash = thread.execute(FC_HASH_SYM, values[0]);
    thread._values = null;
    // If the lock is not acquired, the next method has already run but the directory update is
    // skipped, and T is still returned.
    if(Lisp.NIL == thread.execute(ACQUIRE_LOCK_SYM, 
            DIR_LOCK_SYM.symbolValue(thread)))
    {
        thread._values = null;
        return Lisp.T;
    }
    thread._values = null;
    SpecialBindingsMark lisp_mark_var = thread.markSpecialBindings();
    LispObject rez;
    LispObject[] save_var1 = null;
    try
    {
                 // The path comes from the stream's PATH slot, the one filled through the :PATH
                 // initarg.
                 LispObject form1 = 
                   thread.execute(SLOT_VALUE_SYM, values[0], PATH_SYM); 
        LispObject de2 = thread.execute(PATH_TO_DIRENTS_SYM, form1);
        thread._values = null;
        LispObject object1 = thread.execute(LAST_HASH_SYM, de2);
        thread._values = null;
        // Example: if FC-HASH gave H2 and LAST-HASH gives H1, UPDATE-DIRS gets H2 and its result
        // goes to SET-ROOT-HASH with *VOLUME-DIR*. If both give H1, nothing is written.
        if(!new_hash.equalp(object1))
        {
            LispObject dirs = thread.execute(UPDATE_DIRS_SYM, 
                            de2,
                            new_hash);
            LispObject volume_dir = VOLUME_DIR_SYM.symbolValue(thread);
            thread._values = null;
            rez = thread.execute(SET_ROOT_HASH_SYM,
                    dirs,
                    volume_dir);
        }
        else 
        {
            rez = Lisp.NIL;
        }
        save_var1 = thread._values;
    }
    catch(Throwable conflict)
    {
        // On any throwable, special bindings are reset and the lock is released, with the thread's
        // values kept across the release call; the same throwable is then rethrown.
        save_var1 = thread._values;
        thread.resetSpecialBindings(lisp_mark_var);
        thread.execute(RELEASE_LOCK_SYM, DIR_LOCK_SYM.symbolValue(thread));
        thread._values = save_var1;
        throw conflict;
    }
    thread.execute(RELEASE_LOCK_SYM, DIR_LOCK_SYM.symbolValue(thread));
    thread._values = save_var1;
    // Cleared so the returned T carries no extra values from SET-ROOT-HASH or the release.
    thread._values = null;
    // T is returned whether or not the hash changed.
    return Lisp.T;
  }
  public dir_tmp9GRPL217_77()
  {
    // One required argument plus the keyword :ABORT; execute reads only values[0], the stream.
    this(new ArgumentListProcessor(null, 1,
    new ArgumentListProcessor.OptionalParam[0], 
    new ArgumentListProcessor.KeywordParam[] {new ArgumentListProcessor.KeywordParam(
        false, Lisp.NIL, Lisp.internKeyword("ABORT"))}, true, true, null));
  }
  private dir_tmp9GRPL217_77(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
