/*
 * Registers promise_tmpQKY53RCY_12 as the source transform for (SETF %%%%.PROMISE-BASE.LOCK). The
 * transform object is built once at class initialization and reused by every registration call.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class promise_tmpQKY53RCY_11 extends CompiledPrimitive
{
    public promise_tmpQKY53RCY_11()
    {
        super(NIL, NIL);
    }

    @Override
    public final LispObject execute()
    {   
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                          SETF_PROMISE_BASE_LOCK,
                          PROMISE_BASE_LOCK_WRITER_TRANSFORM);
    }

    
    static final LispObject SETF_PROMISE_BASE_LOCK           = readObjectFromString("(SETF %%%%.PROMISE-BASE.LOCK)");
    static final LispObject PROMISE_BASE_LOCK_WRITER_TRANSFORM  = new promise_tmpQKY53RCY_12();
    static final Symbol SET_SOURCE_TRANSFORM            = internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
}
