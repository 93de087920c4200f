/*
 * Empties the undo list by setting the car of the *UNDO-LOG* cons to NIL, keeping the cons itself
 * so its holders still share it; returns NIL.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class names_tmp7VE99W3S_18 extends CompiledPrimitive {
    static final Symbol UNDO_LOG = internInPackage("*UNDO-LOG*", "FCDB");

    public names_tmp7VE99W3S_18()
    {
        super(internInPackage("NM-RESET-UNDO", "FCDB"), NIL);
    }

    public LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        UNDO_LOG.symbolValue(thread).setCar(NIL);
        return NIL;
    }
}
