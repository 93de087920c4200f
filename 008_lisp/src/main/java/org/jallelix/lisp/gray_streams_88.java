/*
 * Method function that uses APPLY to run the binary READ-SEQUENCE body on the packed argument
 * list. NEXT-EMFUN is not used, so no next method is called.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class gray_streams_88 extends CompiledPrimitive
{
    static final LispObject READ_SEQUENCE_FUNCTION =
        new gray_streams_89();

    static final Symbol APPLY = Symbol.APPLY;

    // Method function: applies the method body to ARGS.
    public final LispObject execute(LispObject args, LispObject nextEmfun)
    {    
        return LispThread.currentThread()
            .execute(APPLY, READ_SEQUENCE_FUNCTION, args);
    }

    public gray_streams_88()
    {
        super(NIL, readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));
    }
}
