/*
 * Implements FCFS OPEN/OUTPUT: it creates a new empty file at PATH and opens it for I/O. Under the
 * recursive *DIR-LCK* lock it LINKs the result of MAKE-EMPTY-FILE to PATH, then returns OPEN/IO's
 * result for that path. Because the lock is recursive, OPEN/IO taking the same lock nests inside
 * this hold instead of blocking. As a result, no other holder of the lock can run between the link
 * and the open. NIL is returned with no side effects when the lock is not acquired.
 */
package org.jallelix.lisp;

public final
class dir_tmp9GRPL217_78 extends CompiledPrimitive {
    static final Symbol DIR_LOCK_SYM;
    static final Symbol ACQUIRE_LOCK_SYM;
    static final Symbol LINK_SYM;
    static final Symbol MAKE_EMPTY_FILE_SYM;
    static final Symbol OPEN_IO_SYM;
    static final Symbol RELEASE_LOCK_SYM;
    static
    {
        ACQUIRE_LOCK_SYM = 
                Lisp.internInPackage("ACQUIRE-RECURSIVE-LOCK",
                "BORDEAUX-THREADS");
        DIR_LOCK_SYM = Lisp.internInPackage("*DIR-LCK*","FCFS");
        LINK_SYM = Lisp.internInPackage("LINK","FCFS");
        MAKE_EMPTY_FILE_SYM = Lisp.internInPackage("MAKE-EMPTY-FILE", "FCFS");
        OPEN_IO_SYM = Lisp.internInPackage("OPEN/IO","FCFS");
        RELEASE_LOCK_SYM =
                Lisp.internInPackage("RELEASE-RECURSIVE-LOCK",
                "BORDEAUX-THREADS");
    }
  public final LispObject execute(LispObject path)
  {
      LispThread thread = LispThread.currentThread();
    LispObject get1 = thread.execute(ACQUIRE_LOCK_SYM, DIR_LOCK_SYM.symbolValue(thread));
    thread._values = null;
    if(Lisp.NIL != get1)
    {
        thread._values = null;
        SpecialBindingsMark lspecial = thread.markSpecialBindings();
        try {
            // (progn
            //        (link 
            //         (make-empty-file nil)
            //          path)
            //      (open/io path))
            final Symbol function1 = LINK_SYM;
                     
            // MAKE-EMPTY-FILE is called with NIL, and its result is what LINK attaches at PATH.
            LispObject form1 = thread.execute(MAKE_EMPTY_FILE_SYM, Lisp.NIL);
            
            thread._values = null;
            // LINK's result is discarded, but it must finish before OPEN/IO, which reads the
            // entries at PATH to seed the stream's hash.
            thread.execute(function1, form1, path);
            
            thread._values = null;
           
            final Symbol function2 = OPEN_IO_SYM;

            return thread.execute(function2, path);

        } finally {
            // The stream's values are saved before the release call and restored after it.
            LispObject[] values = thread._values;
            thread.resetSpecialBindings(lspecial);
            thread.execute(RELEASE_LOCK_SYM, DIR_LOCK_SYM.symbolValue(thread));
            thread._values = values;
        }
    }
    return Lisp.NIL;
  }
  public dir_tmp9GRPL217_78()
  {
    // Registered as FCFS OPEN/OUTPUT with the lambda list (PATH).
    super(Lisp.internInPackage("OPEN/OUTPUT","FCFS"), 
            Lisp.readObjectFromString("(PATH)"));
  }
}
