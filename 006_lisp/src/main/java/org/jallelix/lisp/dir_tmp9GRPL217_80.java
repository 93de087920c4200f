/*
 * Builds the LS-L-H listing by walking a directory hash with DIRENT-REC and a collecting closure
 * that shares one list binding with this function.
 */
package org.jallelix.lisp;

public final
class dir_tmp9GRPL217_80 extends CompiledPrimitive {
    static final LispObject COLLECT_DIRENT_CLOSURE;
    static final Symbol DIRENT_REC_SYM;
    static
    {
        DIRENT_REC_SYM = Lisp.internInPackage("DIRENT-REC", "FCFS");
        COLLECT_DIRENT_CLOSURE = new dir_tmp9GRPL217_81();
    }
  /**
   * LS-L-H: collects the DIRENTs of DIR-HASH in the order DIRENT-REC visits them. An empty
   * directory gives NIL.
   */
  public final LispObject execute(LispObject dir_hash)
  {
      LispThread thread = LispThread.currentThread();
      ClosureBinding[] ctx_funcs1 = {null};
      ClosureBinding[] ctx = {new ClosureBinding(null),
        new ClosureBinding(Lisp.NIL)};
        // The closure captures ctx[1] itself, so its pushes land in the binding read below. That
        // binding starts as NIL, which is what a walk that visits nothing returns.
        ctx_funcs1[0] = ctx[1];
        final Symbol function1 = DIRENT_REC_SYM;
        // DIRENT-REC's own return value is discarded; only the collected list matters.
        thread.execute(function1, 
                Lisp.makeCompiledClosure(
                COLLECT_DIRENT_CLOSURE, new ClosureBinding[]{ctx_funcs1[0]}), 
                dir_hash);
        thread._values = null;
        // Pushing leaves the newest entry first: visits a, b, c give (c b a), and nreverse turns
        // that into (a b c).
        return ctx[1].value.nreverse();
  }
  public dir_tmp9GRPL217_80()
  {
    super(Lisp.internInPackage("LS-L-H","FCFS"), Lisp.readObjectFromString("(DIR-HASH)"));
  }
}
