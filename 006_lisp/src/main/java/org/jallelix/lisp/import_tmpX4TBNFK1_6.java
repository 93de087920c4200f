/*
 * Records one directory item. Given a path and a promise, it builds a future that will turn them
 * into a dirent. Then, while holding the shared recursive lock, it prepends that future to the
 * list stored in the shared EQUAL table under the path's parent directory components. Cells 0 and
 * 1 of the closure context hold the table and the lock, and this closure fills cells 2 and 3 with
 * the path and promise for the dirent thunk to read.
 */
package org.jallelix.lisp;

public final class import_tmpX4TBNFK1_6 extends CompiledClosure {
    static final LispObject MAKE_DIRENT_FN;
    static final Symbol SYM_RELEASE_RECURSIVE_LOCK;
    static final Symbol SYM_GETHASH;
    static final Symbol SYM_PATHNAME_PARENT_DIR_COMPONENTS;
    static final Symbol SYM_ACQUIRE_RECURSIVE_LOCK;
    static final Symbol SYM_TASK_DYNAMIC_CLOSURE;
    static final Symbol SYM_MAKE_FUTURE = Lisp.internInPackage("MAKE-FUTURE", "LPARALLEL.PROMISE");

    static {
        SYM_TASK_DYNAMIC_CLOSURE = Lisp.internInPackage("TASK-DYNAMIC-CLOSURE-XX", "LPARALLEL.KERNEL");
        SYM_ACQUIRE_RECURSIVE_LOCK = Lisp.internInPackage("ACQUIRE-RECURSIVE-LOCK", "BORDEAUX-THREADS");
        SYM_PATHNAME_PARENT_DIR_COMPONENTS = Lisp.internInPackage("PATHNAME-PARENT-DIR-COMPONENTS", "FCFS");
        SYM_GETHASH = Symbol.GETHASH;
        SYM_RELEASE_RECURSIVE_LOCK = Lisp.internInPackage("RELEASE-RECURSIVE-LOCK", "BORDEAUX-THREADS");
        MAKE_DIRENT_FN = new import_tmpX4TBNFK1_7();
    }

    @Override
    public final LispObject execute(LispObject path, LispObject promise) {
        LispThread thread = LispThread.currentThread();
        // The copy gets fresh cells 2 and 3 for this call's arguments while cells 0 and 1 stay the
        // shared objects. Concurrent calls therefore each keep their own path and promise.
        ClosureBinding[] bindings = new ClosureBinding[6];
        System.arraycopy(ctx, 0, bindings, 0, 6);
        bindings[2] = new ClosureBinding(path);
        bindings[3] = new ClosureBinding(promise);
        Symbol makeFuture = SYM_MAKE_FUTURE;
        Symbol taskClosure = SYM_TASK_DYNAMIC_CLOSURE;
        ClosureBinding[] direntBindings = new ClosureBinding[6];
        System.arraycopy(bindings, 0, direntBindings, 0, 6);
        // The thunk is wrapped by TASK-DYNAMIC-CLOSURE-XX and handed to MAKE-FUTURE before the
        // lock is taken, so the lock is held only for the table update.
        LispObject task = thread.execute(taskClosure, Lisp.makeCompiledClosure(MAKE_DIRENT_FN, direntBindings));
        thread._values = null;
        LispObject future = thread.execute(makeFuture, task);
        thread._values = null;
        LispObject locked = thread.execute(SYM_ACQUIRE_RECURSIVE_LOCK, bindings[1].value);
        thread._values = null;
        // If the lock is not acquired, nothing is stored and NIL is returned; the future already
        // made is never recorded.
        if (locked != Lisp.NIL) {
            thread._values = null;
            SpecialBindingsMark mark = thread.markSpecialBindings();
            LispObject result;
            try {
                // Prepend the future to the entries already stored for the parent directory.
                LispObject key = thread.execute(SYM_PATHNAME_PARENT_DIR_COMPONENTS, bindings[2].value);
                LispObject table = bindings[0].value;
                LispObject entries = thread.execute(SYM_GETHASH, key, table);
                thread._values = null;
                Cons cons = new Cons(future, entries);
                thread._values = null;
                result = ((HashTable) table).puthash(key, cons);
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

    public import_tmpX4TBNFK1_6() {
        // Two required arguments: the path and the promise, with no optional, keyword or rest
        // parameters.
        this(new ArgumentListProcessor(null, 2, new ArgumentListProcessor.OptionalParam[0],
                new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private import_tmpX4TBNFK1_6(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
