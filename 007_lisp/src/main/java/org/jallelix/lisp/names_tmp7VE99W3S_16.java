/*
 * Pushes a record onto the undo list kept in the car of the cons held by *UNDO-LOG*.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class names_tmp7VE99W3S_16 extends CompiledPrimitive {
    static final Symbol UNDO_LOG = internInPackage("*UNDO-LOG*", "FCDB");

    public names_tmp7VE99W3S_16()
    {
        super(internInPackage("NM-PUSH-UNDO", "FCDB"), readObjectFromString("(REC)"));
    }

    public LispObject execute(LispObject arg)
    {
        final LispThread thread = LispThread.currentThread();
        final LispObject UNDO_LOG$ = UNDO_LOG.symbolValue(thread);
        // Updating the car in place rather than rebinding the variable means every holder of that
        // cons sees the push; the new list is returned.
        final LispObject cons = new Cons(arg, UNDO_LOG$.car());
        UNDO_LOG$.setCar(cons);
        return cons;
    }
}
