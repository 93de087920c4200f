/*
 * IMPORT-FILE forwards its physical path and destination unchanged to IMPORT-PHYSICAL-FILE.
 */
package org.jallelix.lisp;

public final class import_tmpX4TBNFK1_3 extends CompiledPrimitive
{
  @Override
  public final LispObject execute(LispObject phys, LispObject dest)
  {
    final LispThread thread = LispThread.currentThread();
    return thread.execute(IMPORT_PHYSICAL_FILE_SYM, phys, dest);
  }

  public import_tmpX4TBNFK1_3() {
    super(Lisp.internInPackage("IMPORT-FILE", "FCFS"), Lisp.readObjectFromString("(PHYS DEST)"));
  }
  private final static Symbol IMPORT_PHYSICAL_FILE_SYM = Lisp.internInPackage("IMPORT-PHYSICAL-FILE", "FCFS");
}
