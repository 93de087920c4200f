/*
 * NM-ROLLBACK runs the entries of *UNDO-LOG* with no arguments, newest first because pushSpecial
 * adds to the front, and then returns NIL.
 */
package org.jallelix.lisp;

public final class names_tmp7NEC64S0_37 extends CompiledPrimitive {
    static final Symbol UNDO_LOG = Lisp.internInPackage("*UNDO-LOG*", "FCDB");

    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        // Pop and run undo functions until the log is empty
        LispObject undo = UNDO_LOG.symbolValue(thread).car();
        thread.setSpecialVariable(UNDO_LOG, UNDO_LOG.symbolValue(thread).cdr());
        if (Lisp.interrupted) {
            Lisp.handleInterrupt();
        }
        // The loop also stops at the first NIL element, and any entries after it stay in the log.
        while (undo != Lisp.NIL) {
            if (Lisp.interrupted) {
                Lisp.handleInterrupt();
            }
            thread.execute(undo);
            undo = UNDO_LOG.symbolValue(thread).car();
            thread.setSpecialVariable(UNDO_LOG, UNDO_LOG.symbolValue(thread).cdr());
        }
        thread._values = null;
        return Lisp.NIL;
    }

    public names_tmp7NEC64S0_37() {
        super(Lisp.internInPackage("NM-ROLLBACK", "FCDB"), Lisp.NIL);
    }
}
