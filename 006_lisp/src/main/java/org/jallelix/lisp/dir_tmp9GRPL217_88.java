/*
 * Makes a second name for an existing entry without copying its data. While holding the recursive
 * *DIR-LCK*, it resolves path1 to dirents, takes their last hash and links that hash at path2. The
 * lookup and the link happen under one lock hold; NIL is returned when the lock is not acquired.
 */
package org.jallelix.lisp;

/**
 * cp utility (shallow copy), fcfs version
 *   (path1-components, path2-components) -> result of link, nil if the lock wasn't acquired
 */
public final class dir_tmp9GRPL217_88 extends CompiledPrimitive {

  static final Symbol PATH_TO_DIRENTS = Lisp.internInPackage("PATH-TO-DIRENTS", "FCFS");
  static final Symbol LAST_HASH = Lisp.internInPackage("LAST-HASH", "FCFS");
  static final Symbol LINK = Lisp.internInPackage("LINK", "FCFS");
  static final Symbol ACQUIRE_RECURSIVE_LOCK = Lisp.internInPackage("ACQUIRE-RECURSIVE-LOCK", "BORDEAUX-THREADS");
  static final Symbol RELEASE_RECURSIVE_LOCK = Lisp.internInPackage("RELEASE-RECURSIVE-LOCK", "BORDEAUX-THREADS");
  static final Symbol DIR_LCK = Lisp.internInPackage("*DIR-LCK*", "FCFS");

  public dir_tmp9GRPL217_88() {
    super(Lisp.internInPackage("CP", "FCFS"),
          Lisp.readObjectFromString("(PATH1 PATH2)"));
  }

  @Override
  public final LispObject execute(LispObject path1, LispObject path2) {
    final LispThread thread = LispThread.currentThread();
    // A recursive lock lets a thread that already holds *DIR-LCK* take it again, so this can be
    // called from code running under that lock.
    if (thread.execute(ACQUIRE_RECURSIVE_LOCK, dir_tmp9GRPL217_88.DIR_LCK.symbolValue(thread)) != Lisp.NIL) {
      thread._values = null;
      final SpecialBindingsMark mark = thread.markSpecialBindings();
      try {
        final Symbol link = dir_tmp9GRPL217_88.LINK;
        final Symbol lh = dir_tmp9GRPL217_88.LAST_HASH;
        final LispObject dirents = thread.execute(dir_tmp9GRPL217_88.PATH_TO_DIRENTS, path1);
        thread._values = null;
        final LispObject hash = thread.execute(lh, dirents);
        thread._values = null;
        return thread.execute(link, hash, path2);
      } finally {
        // The values are saved before the release and restored afterwards so the release call does
        // not replace LINK's result values.
        final LispObject[] values = thread._values;
        thread.resetSpecialBindings(mark);
        thread.execute(RELEASE_RECURSIVE_LOCK, dir_tmp9GRPL217_88.DIR_LCK.symbolValue(thread));
        thread._values = values;
      }
    } else
      return Lisp.NIL;
  }
}
