/*
 * Registers a pending directory entry for a path, where the second argument is what
 * import_tmpX4TBNFK1_7 later forces as the entry's header. A future is created that will build the
 * entry from captured slots 2 and 3. Holding the recursive lock in slot 1, the code pushes that
 * future onto the list stored in the hash table in slot 0, keyed by the path's parent directory
 * components. import_tmpX4TBNFK1_8 later reads and removes such lists through the same table and
 * lock slots.
 */
package org.jallelix.lisp;

public final class import_tmpX4TBNFK1_6 extends CompiledClosure {
    static final LispObject MAKE_DIRENT2_CLOSURE = new import_tmpX4TBNFK1_7();

    static final Symbol TASK_DYNAMIC_CLOSURE_XX = Lisp.internInPackage("TASK-DYNAMIC-CLOSURE-XX",
        "LPARALLEL.KERNEL");
    static final Symbol MAKE_FUTURE = Lisp.internInPackage("MAKE-FUTURE",
        "LPARALLEL.PROMISE");
    static final Symbol ACQUIRE_RECURSIVE_LOCK = Lisp.internInPackage("ACQUIRE-RECURSIVE-LOCK",
        "BORDEAUX-THREADS");
    static final Symbol PATHNAME_PARENT_DIR_COMPONENTS = Lisp.internInPackage("PATHNAME-PARENT-DIR-COMPONENTS",
        "FCFS");

    static final Symbol GETHASH = Symbol.GETHASH;
    static final Symbol RELEASE_RECURSIVE_LOCK = Lisp.internInPackage("RELEASE-RECURSIVE-LOCK",
        "BORDEAUX-THREADS");

    @Override
    public final LispObject execute(LispObject arg1, LispObject arg2) {
        LispThread thread = LispThread.currentThread();
        // A fresh copy per call keeps slots 2 and 3 private to this call's future even when calls
        // overlap.
        ClosureBinding[] ctx = new ClosureBinding[6];
        System.arraycopy(this.ctx, 0, ctx, 0, 6);
        ctx[2] = new ClosureBinding(arg1);
        ctx[3] = new ClosureBinding(arg2);

        // Before acquiring a lock, we prepare the thunks
        Symbol task_dynamic_closure_xx = TASK_DYNAMIC_CLOSURE_XX;
        Symbol make_future = MAKE_FUTURE;
        Symbol acquire_recursive_lock = ACQUIRE_RECURSIVE_LOCK;
        Symbol release_recursive_lock = RELEASE_RECURSIVE_LOCK;
        LispObject path = ctx[2].value;

        Symbol gethash = GETHASH;
        Symbol path_parent_dir_components = PATHNAME_PARENT_DIR_COMPONENTS;

        LispObject future_task_closure = Lisp.makeCompiledClosure(
            MAKE_DIRENT2_CLOSURE, ctx.clone());
        LispObject future_task = thread.execute(task_dynamic_closure_xx, future_task_closure); thread._values = null;
        LispObject future = thread.execute(make_future, future_task); thread._values = null;
        // The future is created before locking, so the lock covers only the table update.
        LispObject acquire_result = thread.execute(acquire_recursive_lock, ctx[1].value); thread._values = null;

        // If acquisition returns NIL, the future is not registered and NIL is returned.
        if (acquire_result != Lisp.NIL) {
            thread._values = null;
            SpecialBindingsMark mark = thread.markSpecialBindings();
            LispObject result;
            try {
                LispObject parent_directory_components = thread.execute(path_parent_dir_components, path); thread._values = null;
                LispObject hashtable = ctx[0].value;
                // Consing onto the previous value, which GETHASH gives as NIL for an absent key,
                // builds the list newest first: registering f1 and then f2 leaves (f2 f1).
                LispObject prev_value = thread.execute(gethash, parent_directory_components, hashtable); thread._values = null;
                LispObject new_value = new Cons(future, prev_value); thread._values = null;

                result = ((HashTable)hashtable).puthash(parent_directory_components, new_value);
            } catch (Throwable e) {
                LispObject[] values = thread._values;
                thread.resetSpecialBindings(mark);
                thread.execute(release_recursive_lock, ctx[1].value);
                thread._values = values;
                throw e;
            }
            // Together with the catch block, this releases the lock on both the normal and the
            // exceptional exit.
            thread.execute(release_recursive_lock, ctx[1].value); thread._values = null;
            return result;
        }

        return Lisp.NIL;
    }

    public import_tmpX4TBNFK1_6() {
        this(
            new ArgumentListProcessor(null, 2, new ArgumentListProcessor.OptionalParam[] {}, new ArgumentListProcessor.KeywordParam[] {}, false, false, null)
        );
    }

    private import_tmpX4TBNFK1_6(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
