/*
 * Creates an empty file, or a directory when the argument is true, by calling
 * MEMOED-MAKE-EMPTY-FILE while holding *MAKE-EMPTY-FILE-LCK*. The lock is taken with a wait flag
 * of T, so the call blocks until the lock is free. Unlike the directory lock, it is not taken as a
 * recursive lock. The finally block keeps the creator's result values across the release.
 */
package org.jallelix.lisp;

/**
 * creates an empty file (a directory when dirp) through the memoised creator,
 * holding *make-empty-file-lck*
 *   (dirp) -> result of memoed-make-empty-file, nil if the lock wasn't acquired
 */
public final class dir_tmp9GRPL217_9 extends CompiledPrimitive {

  static final Symbol ACQUIRE_LOCK = Lisp.internInPackage("ACQUIRE-LOCK", "BORDEAUX-THREADS");
  static final Symbol RELEASE_LOCK = Lisp.internInPackage("RELEASE-LOCK", "BORDEAUX-THREADS");
  static final Symbol MAKE_EMPTY_FILE_LCK = Lisp.internInPackage("*MAKE-EMPTY-FILE-LCK*", "FCFS");
  static final Symbol MEMOED_MAKE_EMPTY_FILE = Lisp.internInPackage("MEMOED-MAKE-EMPTY-FILE", "FCFS");

  public dir_tmp9GRPL217_9() {
    super(Lisp.internInPackage("MAKE-EMPTY-FILE", "FCFS"),
          Lisp.readObjectFromString("(DIRP)"));
  }

  @Override
  public final LispObject execute(LispObject file) {
    final LispThread thread = LispThread.currentThread();
    // If ACQUIRE-LOCK returns NIL, nothing is created and NIL is returned.
    if (thread.execute(ACQUIRE_LOCK, dir_tmp9GRPL217_9.MAKE_EMPTY_FILE_LCK.symbolValue(thread), Lisp.T) != Lisp.NIL) {
      thread._values = null;
      final SpecialBindingsMark mark = thread.markSpecialBindings();
      try {
        return thread.execute(dir_tmp9GRPL217_9.MEMOED_MAKE_EMPTY_FILE, file);
      } finally {
        final LispObject[] values = thread._values;
        thread.resetSpecialBindings(mark);
        thread.execute(RELEASE_LOCK, dir_tmp9GRPL217_9.MAKE_EMPTY_FILE_LCK.symbolValue(thread));
        thread._values = values;
      }
    } else
      return Lisp.NIL;
  }
}
