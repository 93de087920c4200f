/*
 * Reads the table entry for an already computed key while holding the shared recursive lock,
 * without removing it, and returns GETHASH's result.
 */
package org.jallelix.lisp;

public final class import_tmpX4TBNFK1_9 extends CompiledClosure {
    static final Symbol SYM_RELEASE_RECURSIVE_LOCK;
    static final Symbol SYM_GETHASH;
    static final Symbol SYM_ACQUIRE_RECURSIVE_LOCK = Lisp.internInPackage("ACQUIRE-RECURSIVE-LOCK", "BORDEAUX-THREADS");

    static {
        SYM_GETHASH = Symbol.GETHASH;
        SYM_RELEASE_RECURSIVE_LOCK = Lisp.internInPackage("RELEASE-RECURSIVE-LOCK", "BORDEAUX-THREADS");
    }

    @Override
    public final LispObject execute(LispObject key) {
        LispThread thread = LispThread.currentThread();
        ClosureBinding[] bindings = ctx;
        // NIL from the acquire call makes the method return NIL without reading the table, and a
        // caller cannot tell that apart from a missing key.
        LispObject locked = thread.execute(SYM_ACQUIRE_RECURSIVE_LOCK, bindings[1].value);
        thread._values = null;
        if (locked != Lisp.NIL) {
            thread._values = null;
            SpecialBindingsMark mark = thread.markSpecialBindings();
            LispObject result;
            LispObject[] resultValues;
            try {
                result = thread.execute(SYM_GETHASH, key, bindings[0].value);
                // GETHASH's values are saved inside the try, so the later release call cannot
                // overwrite them.
                resultValues = thread._values;
            } catch (Throwable e) {
                LispObject[] values = thread._values;
                thread.resetSpecialBindings(mark);
                thread.execute(SYM_RELEASE_RECURSIVE_LOCK, bindings[1].value);
                thread._values = values;
                throw e;
            }
            thread.execute(SYM_RELEASE_RECURSIVE_LOCK, bindings[1].value);
            // Keep GETHASH's multiple values as the result.
            thread._values = resultValues;
            return result;
        }
        return Lisp.NIL;
    }

    public import_tmpX4TBNFK1_9() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0],
                new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private import_tmpX4TBNFK1_9(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
