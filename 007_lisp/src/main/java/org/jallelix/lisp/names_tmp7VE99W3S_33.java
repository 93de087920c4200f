/*
 * Builds the undo action for NM-COW. It records a version together with the entry *NAMES* holds
 * for it now, then returns a closure of the names_tmp7VE99W3S_34 code over those two bindings,
 * which later puts that entry back.
 */
package org.jallelix.lisp;

public final class names_tmp7VE99W3S_33 extends CompiledPrimitive {
    static final Symbol GETHASH = Symbol.GETHASH;
    static final LispObject CLOSURE_FN;
    static final Symbol NAMES_VAR;

	@Override
	public final LispObject execute(LispObject arg0) {
        final LispThread currentThread = LispThread.currentThread();
        ClosureBinding[] ctx = new ClosureBinding[2];
        ctx[0] = new ClosureBinding(arg0);
        // Placeholder binding, replaced once the lookup gives the entry.
        ctx[1] = new ClosureBinding(null);
        final LispObject entry = currentThread.execute(names_tmp7VE99W3S_33.GETHASH, ctx[0].value, names_tmp7VE99W3S_33.NAMES_VAR.symbolValue(currentThread));
        ctx[1] = new ClosureBinding(entry);
        currentThread._values = null;
        final CompiledClosure compiledClosure = (CompiledClosure)names_tmp7VE99W3S_33.CLOSURE_FN;
        final ClosureBinding[] array = new ClosureBinding[2];
        // The closure gets its own array, holding the same two binding objects.
        System.arraycopy(ctx, 0, array, 0, 2);
        return Lisp.makeCompiledClosure(compiledClosure, array);
    }

    public names_tmp7VE99W3S_33() {
        super(Lisp.internInPackage("NM-COW-UNDO", "FCDB"), Lisp.readObjectFromString("(VERSION)"));
    }

    static {
        NAMES_VAR = Lisp.internInPackage("*NAMES*", "FCDB");
        CLOSURE_FN = new names_tmp7VE99W3S_34();
    }
}
