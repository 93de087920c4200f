/*
 * Implements FCFS CALL/IO: it runs F on an I/O stream over the file at PATH, then writes back a
 * changed hash. Under *DIR-LCK* it takes the file's last hash and passes it with F to
 * CALL-WITH-FC-IO-STREAM, expecting two values back: the final hash and F's result. If the final
 * hash differs from the file's last hash read again afterwards, UPDATE-DIRS and SET-ROOT-HASH
 * store it. The lock is released on return or on any throwable. Without the lock, F is not called
 * and NIL is returned, which a caller cannot tell apart from F returning NIL.
 */
package org.jallelix.lisp;

public final
class dir_tmp9GRPL217_79 extends CompiledPrimitive {
    static final Symbol ACQUIRE_LOCK_SYM;
    static final Symbol DIR_LOCK_SYM;
    static final Symbol PATH_TO_DIRENTS_SYM;
    static final Symbol CALL_WITH_FC_IO_STREAM_SYM;
    static final Symbol LAST_HASH_SYM;
    static final Symbol SET_ROOT_HASH_SYM;
    static final Symbol UPDATE_DIRS_SYM;
    static final Symbol VOLUME_DIR_SYM;
    static final Symbol RELEASE_LOCK_SYM;

    static {
        ACQUIRE_LOCK_SYM =
                Lisp.internInPackage("ACQUIRE-RECURSIVE-LOCK",
                "BORDEAUX-THREADS");
        DIR_LOCK_SYM = Lisp.internInPackage("*DIR-LCK*", "FCFS");
        PATH_TO_DIRENTS_SYM = Lisp.internInPackage("PATH-TO-DIRENTS",
                "FCFS");

        CALL_WITH_FC_IO_STREAM_SYM =
                Lisp.internInPackage("CALL-WITH-FC-IO-STREAM","FCFS");
        LAST_HASH_SYM = Lisp.internInPackage("LAST-HASH","FCFS");
        SET_ROOT_HASH_SYM = Lisp.internInPackage("SET-ROOT-HASH", "FCFS");
        UPDATE_DIRS_SYM = Lisp.internInPackage("UPDATE-DIRS", "FCFS");
        VOLUME_DIR_SYM = Lisp.internInPackage("*VOLUME-DIR*", "FCFS");
        RELEASE_LOCK_SYM =
                Lisp.internInPackage("RELEASE-RECURSIVE-LOCK",
                "BORDEAUX-THREADS");
    }
  public final LispObject execute(LispObject f, LispObject path)
  {
      LispThread thread = LispThread.currentThread();
        final Symbol function1 = ACQUIRE_LOCK_SYM;
        final Symbol object1 = DIR_LOCK_SYM;

        final Symbol function2 = PATH_TO_DIRENTS_SYM;
        final LispObject object2 = path;
        // The lock object is looked up in the dynamic value of *DIR-LCK* here and again at each
        // release.
        LispObject form1 = object1.symbolValue(thread);
        LispObject get1 = thread.execute(function1, form1);
        thread._values = null;
        if(Lisp.NIL != get1)
        {
            thread._values = null;
            SpecialBindingsMark lisp_mark_var1 = thread.markSpecialBindings();
            LispObject result;
            try
            {
                // The entries for PATH are computed once and used both for the starting hash and
                // for the write-back.
                LispObject de2 = thread.execute(function2, object2);
                thread._values = null;
                final Symbol function3 = CALL_WITH_FC_IO_STREAM_SYM;
                final LispObject object3 = f;

                final Symbol function4 = LAST_HASH_SYM;
                LispObject form3 = thread.execute(function4, de2);

                // call F on the stream; it returns the new hash and the result
                thread._values = null;
                LispObject get3 = thread.execute(function3, object3, form3);

                // The thread's stored values are used when at least two are present; otherwise
                // getValues is asked for two values from the primary result get3, so values[1] can
                // be read either way.
                LispObject[] values = thread._values != null && thread._values.length >= 2 ?
                    thread._values :
                    thread.getValues(get3, 2);
                get3 = values[0];
                LispObject f_rez = values[1];
                final LispObject last_new_hash = get3;
                final LispObject rez = f_rez;
                //(last-hash (last-hash path-dirents)))
                thread._values = null;
                // LAST-HASH is read again after F has run instead of reusing form3, so the
                // comparison is made against the hash current at that point.
                LispObject form2 = thread.execute(function4, de2);
                //
                thread._values = null;
                //
                LispObject get2 = form2;

                //(unless (equalp last-new-hash last-hash))
                if(!last_new_hash.equalp(get2))
                {
                    //(set-root-hash (update-dirs de2 new-hash) *VOLUME-DIR*)
                    final Symbol function5 = SET_ROOT_HASH_SYM;
                    
                    final LispObject object4 = de2;
                    
                    final LispObject object5 = last_new_hash;
                    
                    final Symbol function6 = UPDATE_DIRS_SYM;

                    final Symbol object6 = VOLUME_DIR_SYM;

                    // UPDATE-DIRS must run first because its result is the first argument to
                    // SET-ROOT-HASH.
                    LispObject form4 = thread.execute(function6, object4, object5);
                    
                    LispObject form3_1 = object6.symbolValue(thread);

                    thread._values = null;
                    thread.execute(function5, form4, form3_1);
                }
                thread._values = null;
                // Example: if the stream call returns H2 and R while the file's last hash is H1,
                // the directories are updated to H2 and R is returned. With H1 and R, nothing is
                // written and R is still returned.
                result = rez;
            }
            catch(Throwable conflict)
            {
                // The pending values are saved before the release call and restored before the
                // same throwable is rethrown.
                LispObject[] save_var1 = thread._values;
                thread.resetSpecialBindings(lisp_mark_var1);
                thread.execute(RELEASE_LOCK_SYM, DIR_LOCK_SYM.symbolValue(thread));
                thread._values = save_var1;
                throw conflict;
            }

            thread.execute(RELEASE_LOCK_SYM, DIR_LOCK_SYM.symbolValue(thread));
            thread._values = null;
            return result;
        }
    return Lisp.NIL;
  }
  public dir_tmp9GRPL217_79()
  {
    // The Lisp lambda list names the second parameter ABS-PATH-COMPONENTS; in Java it arrives as
    // path.
    super(Lisp.internInPackage("CALL/IO","FCFS"), 
            Lisp.readObjectFromString("(F ABS-PATH-COMPONENTS)"));
  }
}
