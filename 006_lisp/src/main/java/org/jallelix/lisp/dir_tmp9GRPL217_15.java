/*
 * Defines MAKE-META-FILE, which calls MEMOED-MAKE-META-FILE while holding the lock stored in
 * *MAKE-META-FILE-LCK*, so concurrent callers take turns. The lock is requested in waiting mode.
 * If acquiring it returns NIL, the function returns NIL and calls nothing else. The lock is
 * released on both the normal and the exceptional path, and the callee's multiple values survive
 * the release call.
 */
package org.jallelix.lisp;

public final class dir_tmp9GRPL217_15 extends CompiledPrimitive {
    static final Symbol MAKE_META_FILE_LCK = Lisp.internInPackage("*MAKE-META-FILE-LCK*", "FCFS");

    static final Symbol ACQUIRE_LOCK = Lisp.internInPackage("ACQUIRE-LOCK", "BORDEAUX-THREADS");

    static final Symbol MEMOED_MAKE_META_FILE = Lisp.internInPackage("MEMOED-MAKE-META-FILE", "FCFS");

    static final Symbol RELEASE_LOCK = Lisp.internInPackage("RELEASE-LOCK", "BORDEAUX-THREADS");

    @Override
    public LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        LispObject acquired = thread.execute(ACQUIRE_LOCK, MAKE_META_FILE_LCK.symbolValue(thread), Lisp.T);
        thread._values = null;
        if (acquired != Lisp.NIL)
          {
            thread._values = null;
            // The mark lets the catch block undo any dynamic bindings the callee left open before
            // the lock is released.
            SpecialBindingsMark mark = thread.markSpecialBindings();
            LispObject result;
            LispObject[] values;
            try
              {
                result = thread.execute(MEMOED_MAKE_META_FILE);
                // These values are saved before RELEASE-LOCK runs, because that call overwrites
                // thread._values. Restoring them afterwards returns the callee's full set of
                // values.
                values = thread._values;
              }
            catch (Throwable e)
              {
                // Values are saved for the same reason on the error path, so the rethrown
                // exception leaves the callee's values in place rather than those of RELEASE-LOCK.
                LispObject[] valuesOnError = thread._values;
                thread.resetSpecialBindings(mark);
                thread.execute(RELEASE_LOCK, MAKE_META_FILE_LCK.symbolValue(thread));
                thread._values = valuesOnError;
                throw e;
              }
            thread.execute(RELEASE_LOCK, MAKE_META_FILE_LCK.symbolValue(thread));
            thread._values = values;
            return result;
          }
        else
          {
            return Lisp.NIL;
          }

    }
    public dir_tmp9GRPL217_15()
    {
        super(Lisp.internInPackage("MAKE-META-FILE", "FCFS"), Lisp.NIL);
    }
}
