/*
 * Closure body that finds the *NAMES* record keyed by its first captured value and stores its
 * third captured value as that record's reference count, through the setf function of
 * REFERENCED-OBJ-REF-COUNT. It takes no arguments.
 */
package org.jallelix.lisp;

public final class names_tmp7NEC64S0_23 extends CompiledClosure {
    static final Symbol GETHASH = Symbol.GETHASH;

    static final Symbol NAMES = Lisp.internInPackage("*NAMES*", "FCDB");

    static final Symbol REFERENCED_OBJ_REF_COUNT = Lisp.internInPackage("REFERENCED-OBJ-REF-COUNT", "FCDB");

    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        // The captured bindings are supplied by whoever builds the closure; slots 0 and 2 are read
        // here and slot 1 is not.
        ClosureBinding[] binding = this.ctx;
        LispObject referencedObj = thread.execute(GETHASH, binding[0].value, NAMES.symbolValue(thread));
        LispObject refCount = binding[2].value;
        thread._values = null;
        return thread.execute(REFERENCED_OBJ_REF_COUNT.getSymbolSetfFunctionOrDie(), refCount, referencedObj);
    }

    public names_tmp7NEC64S0_23() {
        this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[0],
                new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private names_tmp7NEC64S0_23(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
