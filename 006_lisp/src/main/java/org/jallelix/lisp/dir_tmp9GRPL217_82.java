/*
 * Implements FCFS LS-L for a path. Under the recursive *DIR-LCK* lock it maps the path components
 * to directory entries, takes their last hash, and returns LS-L-H's listing of that hash. The
 * finally block resets special bindings and releases the lock on both return and throw, keeping
 * the listing's values across the release.
 */
package org.jallelix.lisp;

public final
class dir_tmp9GRPL217_82 extends CompiledPrimitive {
    static final Symbol ACQUIRE_LOCK_SYM;
    static final Symbol DIR_LOCK_SYM;
    static final Symbol LS_L_H_SYM;
    static final Symbol LAST_HASH_SYM;
    static final Symbol PATH_TO_DIRENTS_SYM;
    static final Symbol RELEASE_LOCK_SYM;
    static
    {
        ACQUIRE_LOCK_SYM =
                Lisp.internInPackage("ACQUIRE-RECURSIVE-LOCK",
                "BORDEAUX-THREADS");
        DIR_LOCK_SYM = Lisp.internInPackage("*DIR-LCK*","FCFS");
        LS_L_H_SYM = Lisp.internInPackage("LS-L-H", "FCFS");
        LAST_HASH_SYM = Lisp.internInPackage("LAST-HASH","FCFS");
        PATH_TO_DIRENTS_SYM = Lisp.internInPackage("PATH-TO-DIRENTS",
                "FCFS");
        RELEASE_LOCK_SYM =
                Lisp.internInPackage("RELEASE-RECURSIVE-LOCK",
                "BORDEAUX-THREADS");
    }
  /**
   * LS-L: lists the DIRENTs of the directory at PATH, given as absolute path components. The
   * work runs under *DIR-LCK*, so the hash and its listing belong to the same tree state. Returns
   * NIL if the lock is not acquired.
   */
  public final LispObject execute(LispObject path)
  {
      LispThread thread = LispThread.currentThread();
      final Symbol function1 = ACQUIRE_LOCK_SYM;

      final Symbol object1 = DIR_LOCK_SYM;

      final Symbol function2 = LAST_HASH_SYM;
      LispObject form1 = object1.symbolValue(thread);
      LispObject get1 = thread.execute(function1, form1);
      thread._values = null;
      if(Lisp.NIL != get1)
      {
        thread._values = null;
        SpecialBindingsMark lisp_mark_var = thread.markSpecialBindings();
        try
        {
            //(ls-l-h
                    //(last-hash
                    //(path-to-dirents path)))
            final Symbol function3 = LS_L_H_SYM;
            
          final Symbol function4 = PATH_TO_DIRENTS_SYM;

          final LispObject object3 = path;

          // The order PATH-TO-DIRENTS, then LAST-HASH, then LS-L-H is fixed, since each step takes
          // the previous result.
          LispObject form3 = thread.execute(function4, object3);
          thread._values = null;
          LispObject form2 = thread.execute(function2, form3);
          thread._values = null;
          return  thread.execute(function3, form2);
        
        }
        finally 
        {
            // thread._values is saved before the release call and put back after it, so LS-L-H's
            // multiple values reach the caller.
            LispObject[] save_var1 = thread._values;
            thread.resetSpecialBindings(lisp_mark_var);
            thread.execute(RELEASE_LOCK_SYM, DIR_LOCK_SYM.symbolValue(thread));
            thread._values = save_var1;
        }
      }
      // A NIL here cannot be told apart from the NIL that LS-L-H returns for a directory with no
      // entries.
      return Lisp.NIL;
  }
  public dir_tmp9GRPL217_82()
  {
    // Registered as LS-L with the lambda list (ABS-PATH-COMPONENTS), which arrives in Java as
    // path.
    super(Lisp.internInPackage("LS-L","FCFS"),
            Lisp.readObjectFromString("(ABS-PATH-COMPONENTS)"));
  }
}
