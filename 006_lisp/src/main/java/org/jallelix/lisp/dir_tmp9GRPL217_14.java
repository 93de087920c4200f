/*
 * Defines INIT-MEMOED-MAKE-META-FILE, which wraps MAKE-META-FILE-REAL with MEMOIZE and installs
 * the wrapped function under the name MEMOED-MAKE-META-FILE through ALIASFN. It has to run before
 * MAKE-META-FILE is called, because MAKE-META-FILE calls MEMOED-MAKE-META-FILE.
 */
package org.jallelix.lisp;

public final class dir_tmp9GRPL217_14 extends CompiledPrimitive {
    static final Symbol ALIASFN = Lisp.internInPackage("ALIASFN", "FCFS");

    static final Symbol MEMOED_MAKE_META_FILE = Lisp.internInPackage("MEMOED-MAKE-META-FILE", "FCFS");

    static final Symbol MEMOIZE = Lisp.internInPackage("MEMOIZE", "FCFS");

    static final Symbol MAKE_META_FILE_REAL = Lisp.internInPackage("MAKE-META-FILE-REAL", "FCFS");

    @Override
    public LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        // MEMOIZE receives the symbol MAKE-META-FILE-REAL, not the function object.
        LispObject memoized = thread.execute(MEMOIZE, MAKE_META_FILE_REAL);
        thread._values = null;
        return thread.execute(ALIASFN, MEMOED_MAKE_META_FILE, memoized);
    }
    public dir_tmp9GRPL217_14()
    {
        super(Lisp.internInPackage("INIT-MEMOED-MAKE-META-FILE", "FCFS"), Lisp.NIL);
    }
}
