/*
 * PATHNAME-PARENT-DIR-COMPONENTS gives the directory components of a path's parent. For a
 * directory it drops the last component with BUTLAST; for a file it keeps them all with IDENTITY,
 * because a file's parent is its own directory. So /a/b/c/ gives ("a" "b") and /a/b/x.txt gives
 * ("a" "b").
 */
package org.jallelix.lisp;

public final class import_tmpX4TBNFK1_13 extends CompiledPrimitive
{
  @Override
  public final LispObject execute(LispObject path)
  {
    final LispThread thread = LispThread.currentThread();
    LispObject fileType = thread.execute(FILE_TYPE_SYM, path);
    thread._values = null;
    final LispObject res;
    {
      {
        // FILE-TYPE symbols are compared by identity, so only the interned FCFS symbols select a
        // branch.
        LispObject selector = (fileType == DIR_SYM
                           ? BUTLAST_SYM.getSymbolFunctionOrDie()
                           : fileType == FILE_SYM
                           ? IDENTITY_FUNCTION 
                           : Lisp.NIL);
        LispObject components = thread.execute(PATHNAME_DIR_COMPONENTS_SYM, path);
        thread._values = null;
        res = thread.execute(selector, components);
      }
    }
    return res;
  }

  public import_tmpX4TBNFK1_13() {
    super(Lisp.internInPackage("PATHNAME-PARENT-DIR-COMPONENTS", "FCFS"), Lisp.readObjectFromString("(ABS-PATH)"));
    // IDENTITY is resolved once, when the instance is constructed, and kept in a static field.
    IDENTITY_FUNCTION = Symbol.IDENTITY.getSymbolFunctionOrDie().resolve();
  }
  static private LispObject IDENTITY_FUNCTION;
  private final static Symbol FILE_TYPE_SYM = Lisp.internInPackage("FILE-TYPE", "FCFS"), DIR_SYM = Lisp.internInPackage("DIR", "FCFS")
    , BUTLAST_SYM = Symbol.BUTLAST
    , FILE_SYM = Lisp.internInPackage("FILE", "FCFS"), PATHNAME_DIR_COMPONENTS_SYM = Lisp.internInPackage("PATHNAME-DIR-COMPONENTS", "FCFS");
}
