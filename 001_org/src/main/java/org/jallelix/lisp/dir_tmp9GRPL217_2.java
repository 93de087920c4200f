/*
 * Sets up the directory structures for a chunks directory. It takes one optional directory
 * argument and falls back to the current thread's value of *CHUNKS-DIR* when it is absent. It then
 * calls MAKE-FILE-SYSTEM-DIRS, passes the truename of that result to ANCHOR-DIR, calls
 * INIT-ROOTDIR and finally FCFS-SYNC, and returns whatever FCFS-SYNC returns. The FCFS symbols are
 * interned once, when the class is loaded, and every call goes through the current LispThread.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

import org.jallelix.lisp.ArgumentListProcessor.KeywordParam;
import org.jallelix.lisp.ArgumentListProcessor.OptionalParam;

public final class dir_tmp9GRPL217_2 extends CompiledClosure
{

  final static Symbol CHUNKS_DIR_SYM = internInPackage("*CHUNKS-DIR*",
                                                       "FCFS");
  final static Symbol ANCHOR_DIR_SYM = internInPackage("ANCHOR-DIR",
                                                       "FCFS");
  final static Symbol TRUENAME_SYM = Symbol.TRUENAME;
  final static Symbol MAKE_FILE_SYSTEM_DIRS_SYM = internInPackage("MAKE-FILE-SYSTEM-DIRS",
                                                                  "FCFS");
  final static Symbol INIT_ROOTDIR_SYM = internInPackage("INIT-ROOTDIR",
                                                         "FCFS");
  final static Symbol FCFS_SYNC_SYM = internInPackage("FCFS-SYNC",
                                                      "FCFS");

  @Override
  public LispObject execute(LispObject[] args)
  {
    args = processArgs(args, null);
    LispThread thread = LispThread.currentThread();
    // args[0] is used only when args[1] is not NIL; otherwise the directory is the current
    // thread's binding of *CHUNKS-DIR*, read fresh on each call.
    return initDirs(args[1] != NIL ? args[0] :
                    CHUNKS_DIR_SYM.symbolValue(thread), thread);
  }

  public dir_tmp9GRPL217_2()
  {
    // Declares no required parameters, one optional parameter defaulting to NIL, and no keywords,
    // so processArgs fills args[0] and args[1].
    this(new ArgumentListProcessor(null, 0,
                                   new OptionalParam[] {
                                     new OptionalParam(true, NIL) },
                                   new KeywordParam[0], false, false, null));
  }

  private dir_tmp9GRPL217_2(ArgumentListProcessor processor)
  {
    super(processor);
    // Links the processor back to this closure once the superclass constructor has received it.
    processor.setFunction(this);
  }

  private LispObject initDirs(LispObject chunks_dir, LispThread thread)
  {
    final Symbol anchor_dir_sym = ANCHOR_DIR_SYM;
    final Symbol truename_sym = TRUENAME_SYM;
    // The directories are made first, because ANCHOR-DIR is given the truename of this call's
    // result.
    LispObject dirs = thread.execute(MAKE_FILE_SYSTEM_DIRS_SYM,
                                     chunks_dir);
    thread._values = null;
    thread.execute(anchor_dir_sym,
                   thread.execute(truename_sym, dirs));
    // INIT-ROOTDIR gets the original chunks_dir, not the value returned by MAKE-FILE-SYSTEM-DIRS.
    thread.execute(INIT_ROOTDIR_SYM, chunks_dir);
    thread._values = null;
    // Syncing runs last, after the root directory is initialized, and its value becomes the
    // function's result.
    return thread.execute(FCFS_SYNC_SYM);
  }

}
