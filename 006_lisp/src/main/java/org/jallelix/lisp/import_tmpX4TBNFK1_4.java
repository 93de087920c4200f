/*
 * IMPORT-DIR resolves the physical path with TRUENAME and passes it to IMPORT-DIR-ABS with the
 * destination. TRUENAME signals an error for a path that does not exist.
 */
package org.jallelix.lisp;

public final class import_tmpX4TBNFK1_4 extends CompiledPrimitive
{
  @Override
  public final LispObject execute(LispObject phys, LispObject dest)
  {
    final LispThread thread = LispThread.currentThread();
    return thread.execute(IMPORT_DIR_ABS_SYM,
                          thread.execute(TRUENAME_SYM,
                                         phys),
                          dest);
  }

  public import_tmpX4TBNFK1_4() {
    super(Lisp.internInPackage("IMPORT-DIR", "FCFS"), Lisp.readObjectFromString("(PHYS DEST)"));
  }
  private final static Symbol IMPORT_DIR_ABS_SYM = Lisp.internInPackage("IMPORT-DIR-ABS", "FCFS")
    , TRUENAME_SYM = Symbol.TRUENAME;
}
