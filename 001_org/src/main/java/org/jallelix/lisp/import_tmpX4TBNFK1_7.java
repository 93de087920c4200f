/*
 * Body of the future created by import_tmpX4TBNFK1_6. It forces captured slot 3 to get a header,
 * takes LAST-COMPONENT of the path in slot 2 as the name, and returns MAKE-DIRENT2 of the two.
 */
package org.jallelix.lisp;

public final class import_tmpX4TBNFK1_7 extends CompiledClosure {
    static final Symbol FORCE = Lisp.internInPackage("FORCE", "LPARALLEL.PROMISE");
    static final Symbol MAKE_DIRENT2 = Lisp.internInPackage("MAKE-DIRENT2", "FCFS");

    static final Symbol LAST_COMPONENT = Lisp.internInPackage("LAST-COMPONENT", "FCFS");

    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        ClosureBinding[] ctx = this.ctx;

        LispObject force = FORCE;
        LispObject make_dirent2 = MAKE_DIRENT2;
        LispObject last_component = LAST_COMPONENT;

        // Because this runs inside the task, the wait for slot 3 happens when the future runs and
        // not in the code that registered it.
        LispObject header = thread.execute(force, ctx[3].value);
        LispObject name = thread.execute(last_component, ctx[2].value); thread._values = null;

        // The header and the name are passed to MAKE-DIRENT2 in that order.
        LispObject result = thread.execute(make_dirent2, header, name);
        return result;
    }

    public import_tmpX4TBNFK1_7() {
        this(
            new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null)
        );
    }

    private import_tmpX4TBNFK1_7(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
