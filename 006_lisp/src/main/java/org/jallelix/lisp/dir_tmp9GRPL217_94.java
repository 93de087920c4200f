/*
 * Lists a directory's entries: DIRECTORYP tests the path first, and LS-L-H is called and its
 * result returned only when that test is non-NIL; any other path gives NIL without a listing.
 */
package org.jallelix.lisp;

/**
 * list the entries of a directory
 *   (root) -> entries, or nil if not a directory
 */
public final class dir_tmp9GRPL217_94 extends CompiledPrimitive {

  static final Symbol DIRECTORYP = Lisp.internInPackage("DIRECTORYP", "FCFS");
  static final Symbol LS_L_H = Lisp.internInPackage("LS-L-H", "FCFS");

  public dir_tmp9GRPL217_94() {
    super(Lisp.internInPackage("DIR-CONTENTS", "FCFS"),
          Lisp.readObjectFromString("(ROOT)"));
  }

  @Override
  public final LispObject execute(LispObject path) {
    final LispThread thread = LispThread.currentThread();
    final LispObject isDirectory = thread.execute(DIRECTORYP, path);
    thread._values = null;
    if (isDirectory != Lisp.NIL)
      return thread.execute(LS_L_H, path);
    return Lisp.NIL;
  }
}
