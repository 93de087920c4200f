/*
 * FILE-TYPE classifies a physical pathname, returning DIR when CL-FAD's DIRECTORY-PATHNAME-P is
 * true and FILE otherwise. These are its only two results.
 */
package org.jallelix.lisp;

public final class import_tmpX4TBNFK1_2 extends CompiledPrimitive
{
  @Override
  public final LispObject execute(LispObject phys)
  {
    final LispThread thread = LispThread.currentThread();
    final LispObject res;
    // DIRECTORY-PATHNAME-P looks at the pathname's components, not at the disk, so /a/b/ counts as
    // DIR and /a/b counts as FILE.
    LispObject isDirectory = thread.execute(DIRECTORY_PATHNAME_P_SYM, phys);
    thread._values = null;
    if (isDirectory != Lisp.NIL) {
      res = DIR_SYM;
    } else {
      res = FILE_SYM;
    }
    return res;
  }

  public import_tmpX4TBNFK1_2() {
    super(Lisp.internInPackage("FILE-TYPE", "FCFS"), Lisp.readObjectFromString("(PHYS)"));
  }
  private final static Symbol DIR_SYM = Lisp.internInPackage("DIR", "FCFS")
    , DIRECTORY_PATHNAME_P_SYM = Lisp.internInPackage("DIRECTORY-PATHNAME-P", "CL-FAD")
    , FILE_SYM = Lisp.internInPackage("FILE", "FCFS");
}
