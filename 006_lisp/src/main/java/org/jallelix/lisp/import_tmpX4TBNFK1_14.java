/*
 * PATHNAME-DIR-COMPONENTS returns a path's directory list without its first element. For example,
 * (:ABSOLUTE "a" "b") becomes ("a" "b").
 */
package org.jallelix.lisp;

public final class import_tmpX4TBNFK1_14 extends CompiledPrimitive
{
  @Override
  public final LispObject execute(LispObject path)
  {
    final LispThread thread = LispThread.currentThread();
    final LispObject res;
    {
      {
        LispObject directory = thread.execute(PATHNAME_DIRECTORY_SYM, path);
        thread._values = null;
        // The cdr of NIL is NIL, so a pathname with no directory part yields NIL.
        res = directory.cdr();
      }
    }
    return res;
  }

  public import_tmpX4TBNFK1_14() {
    super(Lisp.internInPackage("PATHNAME-DIR-COMPONENTS", "FCFS"), Lisp.readObjectFromString("(ABS-PATH)"));
  }
  private final static Symbol PATHNAME_DIRECTORY_SYM = Symbol.PATHNAME_DIRECTORY ;
}
