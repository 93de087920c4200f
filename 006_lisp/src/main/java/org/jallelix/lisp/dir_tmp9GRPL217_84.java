package org.jallelix.lisp;

/**
 * mkdir utility, fcfs version: links a new empty directory file at the path
 *   (path-components) -> result of link
 */
public final class dir_tmp9GRPL217_84 extends CompiledPrimitive {

  static final Symbol MAKE_EMPTY_FILE = Lisp.internInPackage("MAKE-EMPTY-FILE", "FCFS");
  static final Symbol LINK = Lisp.internInPackage("LINK", "FCFS");

  public dir_tmp9GRPL217_84() {
    super(Lisp.internInPackage("MKDIR", "FCFS"),
          Lisp.readObjectFromString("(ABS-PATH-COMPONENTS)"));
  }

  @Override
  public final LispObject execute(LispObject path) {
    final LispThread thread = LispThread.currentThread();
    // T asks MAKE-EMPTY-FILE for a directory; the new empty directory only becomes reachable once
    // LINK attaches it at path.
    final LispObject dir = thread.execute(MAKE_EMPTY_FILE, Lisp.T);
    thread._values = null;
    return thread.execute(LINK, dir, path);
  }
}
