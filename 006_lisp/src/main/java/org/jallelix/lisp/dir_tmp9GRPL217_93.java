package org.jallelix.lisp;

/**
 * given an fcfs pathname and a physical one, writes store contents into the latter
 *   (entity-pathname, physical-pathname) -> result of export-entity-file-h
 */
public final class dir_tmp9GRPL217_93 extends CompiledPrimitive {

  static final Symbol EXPORT_ENTITY_FILE_H = Lisp.internInPackage("EXPORT-ENTITY-FILE-H", "FCFS");
  static final Symbol FC_NAMEI = Lisp.internInPackage("FC-NAMEI", "FCFS");

  public dir_tmp9GRPL217_93() {
    super(Lisp.internInPackage("EXPORT-ENTITY-FILE", "FCFS"),
          Lisp.readObjectFromString("(ENTITY-PATHNAME PHYSICAL-PATHNAME)"));
  }

  @Override
  public final LispObject execute(LispObject src, LispObject pathname) {
    final LispThread thread = LispThread.currentThread();
    // FC-NAMEI returns NIL for a missing path; that NIL goes on to EXPORT-ENTITY-FILE-H without a
    // check.
    final LispObject hash = thread.execute(FC_NAMEI, src);
    thread._values = null;
    return thread.execute(
             EXPORT_ENTITY_FILE_H,
             hash,
             pathname);
  }
}
