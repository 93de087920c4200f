package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Returns the head of v if v is a cons, or otherwise returns v itself.
public final class versions_tmpP5V5URD4_3 extends CompiledPrimitive
{
    public versions_tmpP5V5URD4_3() {
        super(NIL, readObjectFromString("(V)"));
    }

    @Override
    public final LispObject execute(LispObject arg0) {
        // Atoms, NIL among them, are returned as they are, so leaves and lists can be compared by
        // their heads alike.
        if (!(arg0 instanceof Cons))
            return arg0;
        else
            return arg0.car();
    }
}
