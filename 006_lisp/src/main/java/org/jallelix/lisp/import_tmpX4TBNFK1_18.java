/*
 * EXPORT-FILE passes the hash and destination unchanged to EXPORT-ENTITY-FILE-H and returns its
 * result.
 */
package org.jallelix.lisp;

public final class import_tmpX4TBNFK1_18 extends CompiledPrimitive
{
  @Override
  public final LispObject execute(LispObject hash, LispObject destDir)
  {
    final LispThread thread = LispThread.currentThread();
    return thread.execute(EXPORT_ENTITY_FILE_H_SYM, hash, destDir);
  }

  public import_tmpX4TBNFK1_18() {
    super(Lisp.internInPackage("EXPORT-FILE", "FCFS"), Lisp.readObjectFromString("(HASH PHYS-DEST)"));
  }
  private final static Symbol EXPORT_ENTITY_FILE_H_SYM = Lisp.internInPackage("EXPORT-ENTITY-FILE-H", "FCFS");
}
