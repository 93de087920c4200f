/*
 * A top-level form that registers a source transform for DIRENT-HASH, so that calls to it can be
 * rewritten by the transform function into direct slot access.
 */
package org.jallelix.lisp;

public final class dir_tmp9GRPL217_24 extends CompiledPrimitive {
    static final Symbol DIRENT_HASH = Lisp.internInPackage("DIRENT-HASH", "FCFS");

    /**
     * The transform function is created once, when this class loads.
     */
    static final LispObject READER_FN = new dir_tmp9GRPL217_25();

    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    @Override
    public LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, DIRENT_HASH, READER_FN);
    }
    public dir_tmp9GRPL217_24()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
