package org.jallelix.lisp;

/**
 * given a physical pathname and an entity one, imports the former and links it at the latter
 *   (physical-pathname, entity-pathname) -> no values
 */
public final class dir_tmp9GRPL217_90 extends CompiledPrimitive {

  static final Symbol IMPORT_PHYSICAL_FILE1 = Lisp.internInPackage("IMPORT-PHYSICAL-FILE1", "FCFS");
  static final Symbol LINK = Lisp.internInPackage("LINK", "FCFS");

  public dir_tmp9GRPL217_90() {
    super(Lisp.internInPackage("IMPORT-PHYSICAL-FILE", "FCFS"),
          Lisp.readObjectFromString("(PHYSICAL-PATHNAME ENTITY-PATHNAME)"));
  }

  @Override
  public final LispObject execute(LispObject src, LispObject dst) {
    final LispThread thread = LispThread.currentThread();
    // Importing comes before linking, so a failed import links nothing at dst.
    final LispObject entity = thread.execute(
        IMPORT_PHYSICAL_FILE1,
        src);
    thread._values = null;
    thread.execute(
      LINK,
      entity,
      dst);
    thread._values = null;
    // LINK's result is dropped and zero values are returned, as the signature states.
    return thread.setValues();
  }
}
