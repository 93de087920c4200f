/*
 * Pops and returns the most recent record from the undo list in the car of *UNDO-LOG*, the reverse
 * of NM-PUSH-UNDO, so records come back last in, first out.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class names_tmp7VE99W3S_17 extends CompiledPrimitive {
    static final Symbol UNDO_LOG = internInPackage("*UNDO-LOG*", "FCDB");

    public names_tmp7VE99W3S_17()
    {
        super(internInPackage("NM-POP-UNDO", "FCDB"), NIL);
    }

    public LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        final LispObject UNDO_LOG$ = UNDO_LOG.symbolValue(thread);
        final LispObject car  = UNDO_LOG$.car();
        final LispObject val = car.car();
        // Drops the first entry by storing the rest of the list back into the same cons.
        UNDO_LOG$.setCar(car.cdr());
        return val;
    }
}
