/*
 * Removes and returns the entries stored for a directory. Its key comes from
 * PATHNAME-DIR-COMPONENTS of the path, the directory's own components, whereas the store closure
 * keys by PATHNAME-PARENT-DIR-COMPONENTS of each item. While holding the shared recursive lock it
 * reads the list from the table in cell 0 and then removes the key, so other closures using the
 * same lock see the read and the removal as one step.
 */
package org.jallelix.lisp;

public final class import_tmpX4TBNFK1_8 extends CompiledClosure {
    static final Symbol SYM_RELEASE_RECURSIVE_LOCK;
    static final Symbol SYM_REMHASH;
    static final Symbol SYM_GETHASH;
    static final Symbol SYM_ACQUIRE_RECURSIVE_LOCK;
    static final Symbol SYM_PATHNAME_DIR_COMPONENTS = Lisp.internInPackage("PATHNAME-DIR-COMPONENTS", "FCFS");

    static {
        SYM_ACQUIRE_RECURSIVE_LOCK = Lisp.internInPackage("ACQUIRE-RECURSIVE-LOCK", "BORDEAUX-THREADS");
        SYM_GETHASH = Symbol.GETHASH;
        SYM_REMHASH = Symbol.REMHASH;
        SYM_RELEASE_RECURSIVE_LOCK = Lisp.internInPackage("RELEASE-RECURSIVE-LOCK", "BORDEAUX-THREADS");
    }

    @Override
    public final LispObject execute(LispObject path) {
        LispThread thread = LispThread.currentThread();
        ClosureBinding[] bindings = ctx;
        // The key is computed before the lock is taken, keeping the locked section to the table
        // operations alone.
        LispObject key = thread.execute(SYM_PATHNAME_DIR_COMPONENTS, path);
        thread._values = null;
        LispObject locked = thread.execute(SYM_ACQUIRE_RECURSIVE_LOCK, bindings[1].value);
        thread._values = null;
        // If the lock is not acquired, the table is left unchanged and NIL is returned.
        if (locked != Lisp.NIL) {
            thread._values = null;
            SpecialBindingsMark mark = thread.markSpecialBindings();
            LispObject result;
            try {
                // Take the entries stored for this directory and drop them from the table.
                LispObject entries = thread.execute(SYM_GETHASH, key, bindings[0].value);
                thread._values = null;
                thread.execute(SYM_REMHASH, key, bindings[0].value);
                thread._values = null;
                result = entries;
            } catch (Throwable e) {
                LispObject[] values = thread._values;
                thread.resetSpecialBindings(mark);
                thread.execute(SYM_RELEASE_RECURSIVE_LOCK, bindings[1].value);
                thread._values = values;
                throw e;
            }
            thread.execute(SYM_RELEASE_RECURSIVE_LOCK, bindings[1].value);
            thread._values = null;
            return result;
        }
        return Lisp.NIL;
    }

    public import_tmpX4TBNFK1_8() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0],
                new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private import_tmpX4TBNFK1_8(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
