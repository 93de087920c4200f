/*
 * Turns a physical file into a store entity. It makes metadata by calling MAKE-F-META with NIL,
 * then passes the physical path and that metadata to PHYSICAL-FILE-TO-ENTITY and returns its
 * result unchanged.
 */
package org.jallelix.lisp;

/**
 * given a physical pathname, turns it into an entity with a new f-meta
 *   (physical-pathname) -> result of physical-file-to-entity
 */
public final class dir_tmp9GRPL217_91 extends CompiledPrimitive {

  static final Symbol PHYSICAL_FILE_TO_ENTITY = Lisp.internInPackage("PHYSICAL-FILE-TO-ENTITY", "FCFS");
  static final Symbol MAKE_F_META = Lisp.internInPackage("MAKE-F-META", "FCFS");

  public dir_tmp9GRPL217_91() {
    super(Lisp.internInPackage("IMPORT-PHYSICAL-FILE1", "FCFS"),
          Lisp.readObjectFromString("(PHYSICAL-PATHNAME)"));
  }

  @Override
  public final LispObject execute(LispObject src) {
    final LispThread thread = LispThread.currentThread();
    final LispObject meta = thread.execute(dir_tmp9GRPL217_91.MAKE_F_META, Lisp.NIL);
    thread._values = null;
    return thread.execute(
             dir_tmp9GRPL217_91.PHYSICAL_FILE_TO_ENTITY,
             src,
             meta);
  }
}
