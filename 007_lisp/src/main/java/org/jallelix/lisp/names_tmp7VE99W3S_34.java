/*
 * Undoes a split made by NM-COW when called with no arguments. It finds what *NAMES* now holds for
 * the captured version and lowers that object's count by one. It then raises by one the count of
 * the entry captured before the split, and stores that captured entry back under the version.
 * Example: after a split from count 3, the copy goes from 1 to 0, the original goes from 2 to 3,
 * and the version maps to the original again.
 */
package org.jallelix.lisp;

public final class names_tmp7VE99W3S_34 extends CompiledClosure {
    static final Symbol GETHASH = Symbol.GETHASH;
    static final Symbol PUTHASH;
    static final Symbol NAMES_VAR;
    static final Symbol REFERENCED_OBJ_REF_COUNT;
    static final Symbol REFERENCED_OBJ;
    static final Symbol REQUIRE_TYPE;

	@Override
	public final LispObject execute() {
        final LispThread currentThread = LispThread.currentThread();
        // ctx[0] holds the version and ctx[1] the entry captured by NM-COW-UNDO.
        final ClosureBinding[] ctx = super.ctx;
        final LispObject current = currentThread.execute(names_tmp7VE99W3S_34.GETHASH, ctx[0].value, names_tmp7VE99W3S_34.NAMES_VAR.symbolValue(currentThread));
        currentThread._values = null;
        currentThread.execute(names_tmp7VE99W3S_34.REQUIRE_TYPE, current, names_tmp7VE99W3S_34.REFERENCED_OBJ);
        currentThread.execute(names_tmp7VE99W3S_34.REFERENCED_OBJ_REF_COUNT.getSymbolSetfFunctionOrDie(), current.getSlotValue_0().subtract(1), current);
        final LispObject value = ctx[1].value;
        currentThread.execute(names_tmp7VE99W3S_34.REQUIRE_TYPE, value, names_tmp7VE99W3S_34.REFERENCED_OBJ);
        currentThread.execute(names_tmp7VE99W3S_34.REFERENCED_OBJ_REF_COUNT.getSymbolSetfFunctionOrDie(), value.getSlotValue_0().incr(), value);
        currentThread._values = null;
        return currentThread.execute(names_tmp7VE99W3S_34.PUTHASH, ctx[0].value, names_tmp7VE99W3S_34.NAMES_VAR.symbolValue(currentThread), ctx[1].value);
    }

    public names_tmp7VE99W3S_34() {
        // The optional and keyword arrays are empty, matching an execute() that takes no
        // arguments.
        this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private names_tmp7VE99W3S_34(final ArgumentListProcessor list) {
        super(list);
        list.setFunction(this);
    }

    static {
        NAMES_VAR = Lisp.internInPackage("*NAMES*", "FCDB");
        REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
        REFERENCED_OBJ = Lisp.internInPackage("REFERENCED-OBJ", "FCDB");
        REFERENCED_OBJ_REF_COUNT = Lisp.internInPackage("REFERENCED-OBJ-REF-COUNT", "FCDB");
        PUTHASH = Symbol.PUTHASH;
    }
}
