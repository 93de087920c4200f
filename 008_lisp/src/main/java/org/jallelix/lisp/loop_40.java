/*
 * Compares X1 with X2 through SYSTEM::%%STRING= when X1 is a symbol, and otherwise answers NIL.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ###loop-tequal
public final class loop_40 extends CompiledPrimitive
{
    // ### loop-tequal x1 x2 => generalized-boolean
    @Override
    public final LispObject execute(LispObject x1, LispObject x2)
    {
        final LispThread thread = LispThread.currentThread();
        // A non-symbol X1, such as a number or a list, gives NIL without calling %%STRING=.
        if (x1 instanceof Symbol)
            return thread.execute(STRING_EQUAL_INTERNAL, x1, x2);
        return NIL;
    }

    static final Symbol STRING_EQUAL_INTERNAL =
        internInPackage("%%STRING=", "SYSTEM");
    
    public loop_40()
    {
        super(internInPackage("LOOP-TEQUAL", "LOOP"),
                readObjectFromString("(X1 X2)"));
    }
}
