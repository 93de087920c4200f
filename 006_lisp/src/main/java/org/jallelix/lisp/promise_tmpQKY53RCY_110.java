/*
 * Gives CHAIN-OBJECT the same function object that is already bound to %%%%.%CHAIN.OBJECT. For
 * that reason, it needs the reader installed by promise_tmpQKY53RCY_104 to be in place before it
 * runs. Both names then share a single reader rather than two separate ones.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class promise_tmpQKY53RCY_110 extends CompiledPrimitive
{
    public promise_tmpQKY53RCY_110()
    {
        super(NIL, NIL);
    }

    @Override
    public final LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SYMBOL_FUNCTION,
                                               CHAIN_OBJECT,
                                               ((Symbol)CHAIN_OBJECT_ACCESSOR).getSymbolFunctionOrDie());
    }

    
    static final Symbol SET_SYMBOL_FUNCTION      = internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    static final Symbol CHAIN_OBJECT             = internInPackage("CHAIN-OBJECT", "LPARALLEL.PROMISE");
    static final Symbol CHAIN_OBJECT_ACCESSOR    = internInPackage("%%%%.%CHAIN.OBJECT", "LPARALLEL.PROMISE");
}
