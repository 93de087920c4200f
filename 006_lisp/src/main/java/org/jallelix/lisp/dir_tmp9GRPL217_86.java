/*
 * Resolves a path to the hash id of its last component. While holding the recursive *DIR-LCK*
 * lock, it gets the dirents along the path from PATH-TO-DIRENTS1, returns NIL if any of them is
 * NIL, and otherwise hands the list to LAST-HASH. If acquiring the lock returns NIL, nothing is
 * looked up and NIL is returned.
 */
package org.jallelix.lisp;

/**
 * convert a definite pathname to a hash id
 *  (path-components) -> last hash or nil
 */
public final class dir_tmp9GRPL217_86 extends CompiledPrimitive {

  static final Symbol DIR_LCK = Lisp.internInPackage("*DIR-LCK*", "FCFS");
  static final Symbol ACQUIRE_RECURSIVE_LOCK = Lisp.internInPackage("ACQUIRE-RECURSIVE-LOCK", "BORDEAUX-THREADS");
  static final Symbol RELEASE_RECURSIVE_LOCK = Lisp.internInPackage("RELEASE-RECURSIVE-LOCK", "BORDEAUX-THREADS");
  static final Symbol PATH_TO_DIRENTS1 = Lisp.internInPackage("PATH-TO-DIRENTS1", "FCFS");
  static final Symbol LAST_HASH = Lisp.internInPackage("LAST-HASH", "FCFS");

  public dir_tmp9GRPL217_86() {
    super(Lisp.internInPackage("FC-NAMEI", "FCFS"),
          Lisp.readObjectFromString("(ABS-PATH-COMPONENTS)"));
  }

  @Override
  public final LispObject execute(LispObject path) {
    final LispThread thread = LispThread.currentThread();
    if (thread.execute(ACQUIRE_RECURSIVE_LOCK, dir_tmp9GRPL217_86.DIR_LCK.symbolValue(thread)) != Lisp.NIL) {
      thread._values = null;
      final SpecialBindingsMark mark = thread.markSpecialBindings();
      try {
        final LispObject dirents = thread.execute(PATH_TO_DIRENTS1, path);
        thread._values = null;
        // a NIL dirent means some path component was not found
        return Lisp.memql(Lisp.NIL, dirents)
             ? Lisp.NIL
             : thread.execute(LAST_HASH, dirents);
      } finally {
        // The pending values are saved before the lock is released, because the release call
        // replaces them, and restored afterwards so the caller still sees the lookup's result
        // values.
        final LispObject[] values = thread._values;
        thread.resetSpecialBindings(mark);
        thread.execute(RELEASE_RECURSIVE_LOCK, dir_tmp9GRPL217_86.DIR_LCK.symbolValue(thread));
        thread._values = values;
      }
    } else
      return Lisp.NIL;
  }
}
