/*
 * Commits by calling NM-RESET-UNDO; registered as NM-COMMIT. Unlike NM-ROLLBACK, it calls none of
 * the pushed undo actions.
 */
package org.jallelix.lisp;

public final class names_tmp7VE99W3S_40 extends CompiledPrimitive {
    static final Symbol NM_RESET_UNDO = Lisp.internInPackage("NM-RESET-UNDO", "FCDB");

	@Override
	public final LispObject execute() {
        return LispThread.currentThread().execute(names_tmp7VE99W3S_40.NM_RESET_UNDO);
    }

    public names_tmp7VE99W3S_40() {
        super(Lisp.internInPackage("NM-COMMIT", "FCDB"), Lisp.NIL);
    }
}
