/*
 * Sets up test data; registered as NM-TEST-SETUP. It calls NM-INIT with ((1)), leaving *NAMES*
 * with only version 1, count 1 and an empty table.
 */
package org.jallelix.lisp;

public final class names_tmp7VE99W3S_42 extends CompiledPrimitive {
    static final LispObject INITIAL_DATA;
    static final Symbol NM_INIT = Lisp.internInPackage("NM-INIT", "FCDB");

	@Override
	public final LispObject execute() {
        return LispThread.currentThread().execute(names_tmp7VE99W3S_42.NM_INIT, names_tmp7VE99W3S_42.INITIAL_DATA);
    }

    public names_tmp7VE99W3S_42() {
        super(Lisp.internInPackage("NM-TEST-SETUP", "FCDB"), Lisp.NIL);
    }

    static {
        INITIAL_DATA = Lisp.readObjectFromString("((1))");
    }
}
