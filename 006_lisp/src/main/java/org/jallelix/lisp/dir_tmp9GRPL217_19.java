/*
 * Defines ENSURE-DEFAULT-FILE-SYSTEM. When CL-FAD's DIRECTORY-EXISTS-P reports that the
 * *CHUNKS-DIR* directory is missing, it runs MKFCFS on that directory and returns MKFCFS's result.
 * When the directory already exists, nothing is created and NIL is returned.
 */
package org.jallelix.lisp;

public final class dir_tmp9GRPL217_19 extends CompiledPrimitive {
    static final Symbol CHUNKS_DIR = Lisp.internInPackage("*CHUNKS-DIR*", "FCFS");

    static final Symbol DIRECTORY_EXISTS_P = Lisp.internInPackage("DIRECTORY-EXISTS-P", "CL-FAD");

    static final Symbol MKFCFS = Lisp.internInPackage("MKFCFS", "FCFS");

    @Override
    public LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        LispObject exists = thread.execute(DIRECTORY_EXISTS_P, CHUNKS_DIR.symbolValue(thread));
        thread._values = null;
        if (exists == Lisp.NIL)
          return thread.execute(MKFCFS, CHUNKS_DIR.symbolValue(thread));
        else
          return Lisp.NIL;
    }
    public dir_tmp9GRPL217_19()
    {
        super(Lisp.internInPackage("ENSURE-DEFAULT-FILE-SYSTEM", "FCFS"), Lisp.NIL);
    }
}
