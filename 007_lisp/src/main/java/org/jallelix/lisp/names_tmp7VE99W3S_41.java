/*
 * Undoes the recorded changes; registered as NM-ROLLBACK. Each value NM-POP-UNDO returns is called
 * as a function with no arguments, and the loop stops at the first NIL, after which NIL is
 * returned.
 */
package org.jallelix.lisp;

public final class names_tmp7VE99W3S_41 extends CompiledPrimitive {
    static final Symbol NM_POP_UNDO = Lisp.internInPackage("NM-POP-UNDO", "FCDB");

	@Override
	public final LispObject execute() {
        final LispThread currentThread = LispThread.currentThread();
        LispObject undo = currentThread.execute(names_tmp7VE99W3S_41.NM_POP_UNDO);
        currentThread._values = null;
        if (Lisp.interrupted) {
            Lisp.handleInterrupt();
        }
        // Run each undo function until the undo stack is empty
        while (undo != Lisp.NIL) {
            if (Lisp.interrupted) {
                Lisp.handleInterrupt();
            }
            // Each action runs before the next pop, so anything it pushes onto the undo record is
            // popped and run as well.
            currentThread.execute(undo);
            undo = currentThread.execute(names_tmp7VE99W3S_41.NM_POP_UNDO);
            currentThread._values = null;
        }
        currentThread._values = null;
        return Lisp.NIL;
    }

    public names_tmp7VE99W3S_41() {
        super(Lisp.internInPackage("NM-ROLLBACK", "FCDB"), Lisp.NIL);
    }
}
