/*
 * EXPORT-DIR creates the destination directory while holding the global *EXPORT-DIR-LCK*. It then
 * lists the stored directory with LS-L-H and exports every entry in parallel through PMAPC. Each
 * entry is handled by the import_tmpX4TBNFK1_20 closure, which reads the destination from slot 0.
 * That closure calls EXPORT-REC-H again, so the tree is walked recursively with parallel workers
 * at each level, and the lock serialises directory creation among them.
 */
package org.jallelix.lisp;

public final class import_tmpX4TBNFK1_19 extends CompiledPrimitive
{
  @Override
  public final LispObject execute(LispObject hash, LispObject destDir)
  {
    final LispThread thread = LispThread.currentThread();
    final LispObject res;
    {
      ClosureBinding[] ctx = new ClosureBinding[1];
      // The destination is boxed in slot 0 for the per-entry closure.
      ctx[0] = new ClosureBinding(destDir);
      final LispObject locked;
      {
        // With T as the wait argument, ACQUIRE-LOCK blocks until the lock is held.
        locked = thread.execute(ACQUIRE_LOCK_SYM, EXPORT_DIR_LCK_SYM.symbolValue(thread), Lisp.T);
        thread._values = null;
        if (locked != Lisp.NIL) {
          thread._values = null;
          {
            // The mark lets the error path undo any special bindings made during directory
            // creation before it releases the lock.
            final SpecialBindingsMark mark = thread.markSpecialBindings();
            final LispObject[] result;
            {
              try {
                thread.execute(ENSURE_DIRECTORIES_EXIST_SYM, ctx[0].value);
                result = thread._values;
              }
              catch (Throwable e) {
                // The pending values are saved and restored so the release call cannot overwrite
                // them before the exception is rethrown.
                LispObject[] saved = thread._values;
                thread.resetSpecialBindings(mark);
                thread.execute(RELEASE_LOCK_SYM, EXPORT_DIR_LCK_SYM.symbolValue(thread));
                thread._values = saved;
                throw e;
              }
            }
            // Releases the lock on the normal path, then restores the values from
            // ENSURE-DIRECTORIES-EXIST.
            thread.execute(RELEASE_LOCK_SYM, EXPORT_DIR_LCK_SYM.symbolValue(thread));
            thread._values = result;
          }
        }
      }
      thread._values = null;
      {
        CompiledClosure exporter = (CompiledClosure) DIRENT_EXPORTER;
        final ClosureBinding[] newContext = new ClosureBinding[1];
        System.arraycopy(ctx, 0, newContext, 0, 1);
        LispObject exportFunction = Lisp.makeCompiledClosure(exporter, newContext);

        LispObject listing = thread.execute(LS_L_H_SYM, hash);
        thread._values = null;

        // The return value of PMAPC is returned as-is.
        res = thread.execute(PMAPC_SYM, exportFunction, listing);
      }
    }
    return res;
  }

  public import_tmpX4TBNFK1_19() {
    super(Lisp.internInPackage("EXPORT-DIR","FCFS"), Lisp.readObjectFromString("(HASH PHYS-DEST)"));
  }

  private final static LispObject DIRENT_EXPORTER = new import_tmpX4TBNFK1_20();
  private final static Symbol EXPORT_DIR_LCK_SYM
    = Lisp.internInPackage("*EXPORT-DIR-LCK*", "FCFS")
    , ENSURE_DIRECTORIES_EXIST_SYM = Symbol.ENSURE_DIRECTORIES_EXIST;
  private final static Symbol RELEASE_LOCK_SYM
    = Lisp.internInPackage("RELEASE-LOCK", "BORDEAUX-THREADS"),
    PMAPC_SYM = Lisp.internInPackage("PMAPC", "LPARALLEL.COGNATE")
    ,LS_L_H_SYM = Lisp.internInPackage("LS-L-H", "FCFS");
  private final static Symbol ACQUIRE_LOCK_SYM
    = Lisp.internInPackage("ACQUIRE-LOCK", "BORDEAUX-THREADS");
}
