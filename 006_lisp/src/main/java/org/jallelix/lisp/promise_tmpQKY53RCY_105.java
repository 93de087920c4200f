/*
 * Registers promise_tmpQKY53RCY_106 as the source transform for %%%%.%CHAIN.OBJECT. Calls to that
 * accessor can then be rewritten into direct STRUCTURE-REF forms.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class promise_tmpQKY53RCY_105 extends CompiledPrimitive
{
    public promise_tmpQKY53RCY_105()
    {
        super(NIL, NIL);
    }

    @Override
    public final LispObject execute()
    {   
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                          CHAIN_OBJECT_ACCESSOR,
                          CHAIN_OBJECT_READER_TRANSFORM);
    }

    
    /**
     * One transform instance is created when this class is initialized and is shared by every
     * registration call.
     */
    static final LispObject CHAIN_OBJECT_READER_TRANSFORM  = new promise_tmpQKY53RCY_106();
    static final Symbol SET_SOURCE_TRANSFORM       = internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final Symbol CHAIN_OBJECT_ACCESSOR      = internInPackage("%%%%.%CHAIN.OBJECT", "LPARALLEL.PROMISE");
}
