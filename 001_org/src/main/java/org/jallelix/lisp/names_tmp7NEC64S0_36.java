/*
 * NM-COMMIT discards every logged undo closure by setting *UNDO-LOG* to NIL. After that,
 * NM-ROLLBACK can no longer undo changes made before the commit.
 */
package org.jallelix.lisp;

public final class names_tmp7NEC64S0_36 extends CompiledPrimitive {
    static final Symbol UNDO_LOG = Lisp.internInPackage("*UNDO-LOG*", "FCDB");

    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        return thread.setSpecialVariable(UNDO_LOG, Lisp.NIL);
    }

    public names_tmp7NEC64S0_36() {
        super(Lisp.internInPackage("NM-COMMIT", "FCDB"), Lisp.NIL);
    }
}
