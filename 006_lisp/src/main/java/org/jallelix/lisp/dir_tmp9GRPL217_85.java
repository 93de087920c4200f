/*
 * Removes the entry at an absolute path by passing the path components straight to UNLINK and
 * returning whatever it returns; no lock is taken here.
 */
package org.jallelix.lisp;

/**
 * rm utility, fcfs version
 *   (path-components) -> result of unlink
 */
public final class dir_tmp9GRPL217_85 extends CompiledPrimitive {

  static final Symbol UNLINK = Lisp.internInPackage("UNLINK", "FCFS");

  public dir_tmp9GRPL217_85() {
    super(Lisp.internInPackage("RM", "FCFS"),
          Lisp.readObjectFromString("(ABS-PATH-COMPONENTS)"));
  }

  @Override
  public final LispObject execute(LispObject path) {
    final LispThread thread = LispThread.currentThread();
    return thread.execute(UNLINK, path);
  }
}
