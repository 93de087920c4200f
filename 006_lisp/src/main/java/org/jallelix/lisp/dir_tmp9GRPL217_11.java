/*
 * Builds a header for a new entry and returns it. The :type is DIR when the closure's first
 * captured cell holds anything but NIL, and FILE otherwise. The :metadata-pointer is the result of
 * MAKE-META-FILE. The function takes no arguments.
 */
package org.jallelix.lisp;

public final class dir_tmp9GRPL217_11 extends CompiledClosure {
    static final Symbol MAKE_HEADER = Lisp.internInPackage("MAKE-HEADER", "FCFS");

    static final Symbol TYPE_KEY = Keyword.TYPE;

    static final Symbol DIR = Lisp.internInPackage("DIR", "FCFS");

    static final Symbol FILE = Lisp.internInPackage("FILE", "FCFS");

    static final Symbol METADATA_POINTER = Lisp.internKeyword("METADATA-POINTER");

    static final Symbol MAKE_META_FILE = Lisp.internInPackage("MAKE-META-FILE", "FCFS");

    @Override
    public LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        // The captured cell is read on every call, so later headers follow any change made to it
        // after the closure was created.
        Symbol type = (ctx[0].value != Lisp.NIL) ? DIR : FILE;
        LispObject metaFile = thread.execute(MAKE_META_FILE);
        // Drops any multiple values left by MAKE-META-FILE so that only its primary value is
        // carried into MAKE-HEADER.
        thread._values = null;
        return thread.execute(MAKE_HEADER, TYPE_KEY, type, METADATA_POINTER, metaFile);
    }
    public dir_tmp9GRPL217_11()
    {
        this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private dir_tmp9GRPL217_11(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }
}
