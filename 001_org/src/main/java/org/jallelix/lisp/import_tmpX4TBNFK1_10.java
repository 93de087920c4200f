/*
 * Starts an asynchronous import for one path and passes the path and its future to a second
 * closure. Each call copies the six-slot captured environment and puts the argument in slot 4. Two
 * closures share that copy. One is built from import_tmpX4TBNFK1_11 as the task body, wrapped by
 * TASK-DYNAMIC-CLOSURE-XX and turned into a future by MAKE-FUTURE. The other is built from
 * import_tmpX4TBNFK1_5.LFUN31584 and receives (path, future).
 */
package org.jallelix.lisp;

public final class import_tmpX4TBNFK1_10 extends CompiledClosure {
    static final Symbol MAKE_FUTURE = Lisp.internInPackage("MAKE-FUTURE",
        "LPARALLEL.PROMISE");
    static final Symbol TASK_DYNAMIC_CLOSURE_XX = Lisp.internInPackage("TASK-DYNAMIC-CLOSURE-XX",
        "LPARALLEL.KERNEL");
    static final LispObject IMPORT_PATH_BODY = new import_tmpX4TBNFK1_11();

    @Override
    public final LispObject execute(LispObject arg1) {
        LispThread thread = LispThread.currentThread();

        ClosureBinding[] ctx_ = new ClosureBinding[6];
        // Writing into a copy rather than into this.ctx means overlapping calls never overwrite
        // each other's slot 4.
        System.arraycopy(this.ctx, 0, ctx_, 0, 6);
        ctx_[4] = new ClosureBinding(arg1);
        ClosureBinding[] ctx = ctx_;

        LispObject import_path = Lisp.makeCompiledClosure(import_tmpX4TBNFK1_5.LFUN31584, ctx.clone());
        LispObject path = ctx[4].value;
        LispObject make_future = MAKE_FUTURE;
        LispObject task_dynamic_closure_xx = TASK_DYNAMIC_CLOSURE_XX;
        LispObject import_path_body = IMPORT_PATH_BODY;

        // The task body is given its own clone, so it reads slot 4 as it was at this call even
        // after the method returns.
        LispObject task_body = Lisp.makeCompiledClosure(import_path_body, ctx.clone());
        LispObject task = thread.execute(task_dynamic_closure_xx, task_body); thread._values = null;
        LispObject future = thread.execute(make_future, task); thread._values = null;
        return import_path.execute(path, future);
    }

    public import_tmpX4TBNFK1_10() {
        this(
            new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[] {}, new ArgumentListProcessor.KeywordParam[] {}, false, false, null)
        );
    }

    private import_tmpX4TBNFK1_10(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
