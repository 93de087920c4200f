/*
 * Implements FCFS OPEN/IO: it opens a NAMED-FC-STREAM on the file at PATH, seeded with the file's
 * current root chunk hash. All the work runs while the recursive lock held in *DIR-LCK* is taken,
 * so it does not interleave with the other functions here that take the same lock. The finally
 * block releases the lock whether MAKE-INSTANCE returns or throws. If ACQUIRE-RECURSIVE-LOCK
 * returns NIL, nothing is opened and NIL is returned.
 */
package org.jallelix.lisp;

public final
class dir_tmp9GRPL217_73 extends CompiledPrimitive {
    static final Symbol ACQUIRE_LOCK_SYM;
    static final Symbol DIR_LOCK_SYM;
    static final Symbol MAKE_INSTANCE_SYM;
    static final Symbol NAMED_FC_STREAM_SYM;
    static final Symbol ROOT_CHUNK_HASH_KEY_SYM;
    static final Symbol LAST_HASH_SYM;
    static final Symbol PATH_TO_DIRENTS_SYM;
    static final Symbol PATH_KEY_SYM;
    static final Symbol RELEASE_LOCK_SYM;
    static
    {
        ACQUIRE_LOCK_SYM =
                Lisp.internInPackage("ACQUIRE-RECURSIVE-LOCK",
                "BORDEAUX-THREADS");
        DIR_LOCK_SYM = Lisp.internInPackage("*DIR-LCK*","FCFS");
        MAKE_INSTANCE_SYM = Symbol.MAKE_INSTANCE;
        NAMED_FC_STREAM_SYM = Lisp.internInPackage("NAMED-FC-STREAM",
                "FCFS");
        ROOT_CHUNK_HASH_KEY_SYM = Lisp.internKeyword("ROOT-CHUNK-HASH");
        LAST_HASH_SYM = Lisp.internInPackage("LAST-HASH","FCFS");
        PATH_TO_DIRENTS_SYM = Lisp.internInPackage("PATH-TO-DIRENTS",
                "FCFS");
        PATH_KEY_SYM = Lisp.internKeyword("PATH");
        RELEASE_LOCK_SYM =
                Lisp.internInPackage("RELEASE-RECURSIVE-LOCK",
                "BORDEAUX-THREADS");
    }
  public final LispObject execute(LispObject path)
  {
      LispThread thread = LispThread.currentThread();
    // The lock object is read from the dynamic value of *DIR-LCK* on every call, and the release
    // in the finally block repeats the same lookup.
    LispObject get1 = thread.execute(ACQUIRE_LOCK_SYM, DIR_LOCK_SYM.symbolValue(thread));
    thread._values = null;
    if(Lisp.NIL != get1)
    {
        thread._values = null;
        SpecialBindingsMark lspecial = thread.markSpecialBindings();
        try {
            // (make-instance
            //              'named-fc-stream
            //              :root-chunk-hash
            //              (last-hash
            //                (path-to-dirents path))
            //              :path
            //              path)

            final Symbol function1 = MAKE_INSTANCE_SYM;
            
            final Symbol object1 = NAMED_FC_STREAM_SYM;

            final Symbol key1 = ROOT_CHUNK_HASH_KEY_SYM;
            
            final Symbol function2 = LAST_HASH_SYM;

            final Symbol function3 = PATH_TO_DIRENTS_SYM;

            // PATH-TO-DIRENTS must run first because LAST-HASH takes its result; that hash becomes
            // the stream's :ROOT-CHUNK-HASH.
            LispObject first = thread.execute(function3, path);
            thread._values = null;
            LispObject de1 = thread.execute(function2, first);

            final Symbol key2 = PATH_KEY_SYM;
            
            thread._values = null;
            return thread.execute(function1, object1, 
                    key1, de1 , 
                    key2, path);
        } finally {
            // MAKE-INSTANCE's values are saved before the release call can overwrite
            // thread._values, then put back so the caller still sees them.
            LispObject[] values = thread._values;
            thread.resetSpecialBindings(lspecial);
            thread.execute(RELEASE_LOCK_SYM, DIR_LOCK_SYM.symbolValue(thread));
            thread._values = values;
        }
    }
    return Lisp.NIL;
  }
  public dir_tmp9GRPL217_73()
  {
    // Registers the function as FCFS OPEN/IO with the lambda list (PATH); OPEN/OUTPUT calls it by
    // that name.
    super(Lisp.internInPackage("OPEN/IO", "FCFS"), Lisp.readObjectFromString("(PATH)"));
  }
}
