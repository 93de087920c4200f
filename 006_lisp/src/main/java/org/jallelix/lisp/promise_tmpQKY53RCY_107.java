/*
 * Registers promise_tmpQKY53RCY_108 as the source transform for the setf function name (SETF
 * %%%%.%CHAIN.OBJECT). Writes to the chain slot can then expand into STRUCTURE-SET.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class promise_tmpQKY53RCY_107 extends CompiledPrimitive
{
    public promise_tmpQKY53RCY_107()
    {
        super(NIL, NIL);
    }

    @Override
    public final LispObject execute()
    {   
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                          SETF_CHAIN_OBJECT,
                          CHAIN_OBJECT_WRITER_TRANSFORM);
    }

    
    /**
     * The setf name is read once as a two-element list and reused on every call.
     */
    static final LispObject SETF_CHAIN_OBJECT                 = readObjectFromString("(SETF %%%%.%CHAIN.OBJECT)");
    static final LispObject CHAIN_OBJECT_WRITER_TRANSFORM     = new promise_tmpQKY53RCY_108();
    static final Symbol SET_SOURCE_TRANSFORM             = internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
}
