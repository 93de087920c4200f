/*
 * A closure taking one optional directory, which defaults to *CHUNKS-DIR*, that sets up a file
 * system there. MAKE-FILE-SYSTEM-DIRS creates the directories, and ANCHOR-DIR is given the
 * truename of that call's result. INIT-ROOTDIR then initialises the root directory, and FCFS-SYNC
 * runs last, its result being returned.
 */
package org.jallelix.lisp;

public final class dir_tmp9GRPL217_2 extends CompiledClosure {
    static final Symbol CHUNKS_DIR = Lisp.internInPackage("*CHUNKS-DIR*", "FCFS");

    static final Symbol ANCHOR_DIR = Lisp.internInPackage("ANCHOR-DIR", "FCFS");

    static final Symbol TRUENAME = Symbol.TRUENAME;

    static final Symbol MAKE_FILE_SYSTEM_DIRS = Lisp.internInPackage("MAKE-FILE-SYSTEM-DIRS", "FCFS");

    static final Symbol INIT_ROOTDIR = Lisp.internInPackage("INIT-ROOTDIR", "FCFS");

    static final Symbol FCFS_SYNC = Lisp.internInPackage("FCFS-SYNC", "FCFS");

    @Override
    public LispObject execute(LispObject[] args)
    {
        LispObject[] processedArgs = processArgs(args, null);
        final LispThread thread = LispThread.currentThread();
        // processedArgs[1] is the supplied-p flag of the optional directory
        LispObject dir = (processedArgs[1] != Lisp.NIL) ? processedArgs[0] : CHUNKS_DIR.symbolValue(thread);
        LispObject dirs = thread.execute(MAKE_FILE_SYSTEM_DIRS, dir);
        thread._values = null;
        // TRUENAME resolves a path that must exist, so this step has to come after
        // MAKE-FILE-SYSTEM-DIRS has created the directories.
        thread.execute(ANCHOR_DIR, thread.execute(TRUENAME, dirs));
        // INIT-ROOTDIR receives the directory as given or defaulted, not the truename passed to
        // ANCHOR-DIR.
        thread.execute(INIT_ROOTDIR, dir);
        thread._values = null;
        return thread.execute(FCFS_SYNC);
    }
    public dir_tmp9GRPL217_2()
    {
        // One optional parameter with default NIL and a supplied-p flag, so processArgs yields two
        // slots: the value and the flag.
        this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[] { new ArgumentListProcessor.OptionalParam(true, Lisp.NIL) }, new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private dir_tmp9GRPL217_2(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }
}
