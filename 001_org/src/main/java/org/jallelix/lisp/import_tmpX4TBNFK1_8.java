/*
 * Takes and removes the list registered under a path's directory components, in the hash table of
 * captured slot 0. It does this while holding the recursive lock of captured slot 1.
 * import_tmpX4TBNFK1_6 pushes futures under parent directory components, and this method hands a
 * directory those pending children. A second call for the same path finds nothing and returns NIL.
 */
package org.jallelix.lisp;

public final class import_tmpX4TBNFK1_8 extends CompiledClosure {
    static final Symbol PATHNAME_DIR_COMPONENTS = Lisp.internInPackage("PATHNAME-DIR-COMPONENTS", "FCFS");

    static final Symbol ACQUIRE_RECURSIVE_LOCK = Lisp.internInPackage("ACQUIRE-RECURSIVE-LOCK", "BORDEAUX-THREADS");
    static final Symbol GETHASH = Symbol.GETHASH;
    static final Symbol REMHASH = Symbol.REMHASH;
    static final Symbol RELEASE_RECURSIVE_LOCK = Lisp.internInPackage("RELEASE-RECURSIVE-LOCK", "BORDEAUX-THREADS");

    @Override
    public final LispObject execute(LispObject arg1) {
        LispThread thread = LispThread.currentThread();
        ClosureBinding[] ctx = this.ctx;

        Symbol recursive_lock = ACQUIRE_RECURSIVE_LOCK;
        Symbol release_recursive_lock = RELEASE_RECURSIVE_LOCK;
        Symbol dir_components = PATHNAME_DIR_COMPONENTS;
        Symbol gethash = GETHASH;
        Symbol remhash = REMHASH;

        // The components are computed before locking, so the lock covers only the lookup and the
        // removal.
        LispObject dir_comp = thread.execute(dir_components, arg1); thread._values = null;
        LispObject acquire_result = thread.execute(recursive_lock, ctx[1].value); thread._values = null;

        if (acquire_result != Lisp.NIL) {
            thread._values = null;
            SpecialBindingsMark mark = thread.markSpecialBindings();
            LispObject result;
            try {
                // Reading and removing under one hold of the lock means a push that uses the same
                // lock cannot fall between them and be lost. An absent key yields NIL, the empty
                // list.
                LispObject dirent = thread.execute(gethash, dir_comp, ctx[0].value); thread._values = null;
                thread.execute(remhash, dir_comp, ctx[0].value); thread._values = null;
                result = dirent;
            } catch (Throwable e) {
                LispObject[] values = thread._values;
                thread.resetSpecialBindings(mark);
                thread.execute(release_recursive_lock, ctx[1].value);
                thread._values = values;
                throw e;
            }
            thread.execute(release_recursive_lock, ctx[1].value); thread._values = null;
            return result;
        }

        // A failed acquisition also returns NIL, which callers cannot tell apart from a path with
        // no registered entries.
        return Lisp.NIL;
    }

    public import_tmpX4TBNFK1_8() {
        this(
            new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[] {}, new ArgumentListProcessor.KeywordParam[] {}, false, false, null)
        );
    }

    private import_tmpX4TBNFK1_8(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
