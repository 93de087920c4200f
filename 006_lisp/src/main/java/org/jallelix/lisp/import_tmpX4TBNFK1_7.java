/*
 * Body of the future made by the store closure. It forces the promise in cell 3, takes the last
 * component of the path in cell 2, and passes both to MAKE-DIRENT2, whose result becomes the
 * future's value.
 */
package org.jallelix.lisp;

public final class import_tmpX4TBNFK1_7 extends CompiledClosure {
    static final Symbol SYM_LAST_COMPONENT;
    static final Symbol SYM_FORCE;
    static final Symbol SYM_MAKE_DIRENT2 = Lisp.internInPackage("MAKE-DIRENT2", "FCFS");

    static {
        SYM_FORCE = Lisp.internInPackage("FORCE", "LPARALLEL.PROMISE");
        SYM_LAST_COMPONENT = Lisp.internInPackage("LAST-COMPONENT", "FCFS");
    }

    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        ClosureBinding[] bindings = ctx;
        Symbol makeDirent = SYM_MAKE_DIRENT2;
        // The ctx is the copy the store closure made, so cells 2 and 3 hold that call's arguments;
        // the promise is forced before the last component is computed.
        LispObject forced = thread.execute(SYM_FORCE, bindings[3].value);
        LispObject lastComponent = thread.execute(SYM_LAST_COMPONENT, bindings[2].value);
        thread._values = null;
        return thread.execute(makeDirent, forced, lastComponent);
    }

    public import_tmpX4TBNFK1_7() {
        // Takes no arguments, since it is run as a task.
        this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[0],
                new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private import_tmpX4TBNFK1_7(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
