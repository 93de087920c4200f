/*
 * EXPORT-REC-H dispatches on the entry type. DIR goes to EXPORT-DIR and FILE to EXPORT-FILE, each
 * given the hash and destination, and their result is returned.
 */
package org.jallelix.lisp;

public final class import_tmpX4TBNFK1_17 extends CompiledPrimitive
{
  @Override
  public final LispObject execute(LispObject hash, LispObject destDir, LispObject type)
  {
    final LispThread thread = LispThread.currentThread();
    final LispObject res;
    {
      {
        // The choice is by symbol identity, so the type must be the interned FCFS DIR or FILE
        // symbol.
        LispObject func
          = (type == DIR_SYM
             ? EXPORT_DIR_SYM.getSymbolFunctionOrDie()
             : type == FILE_SYM
             ? EXPORT_FILE_SYM.getSymbolFunctionOrDie()
             : Lisp.NIL);
        res = thread.execute(func, hash, destDir);
      }
    }
    return res;
  }

  public import_tmpX4TBNFK1_17() {
    super(Lisp.internInPackage("EXPORT-REC-H", "FCFS"), Lisp.readObjectFromString("(HASH PHYS-DEST TYPE)"));
  }
  private final static Symbol DIR_SYM = Lisp.internInPackage("DIR", "FCFS") , EXPORT_DIR_SYM = Lisp.internInPackage("EXPORT-DIR", "FCFS"), FILE_SYM = Lisp.internInPackage("FILE", "FCFS")
    , EXPORT_FILE_SYM = Lisp.internInPackage("EXPORT-FILE", "FCFS");
}
