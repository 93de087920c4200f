/*
 * Builds a reader for slot index 0 of %CHAIN with SYSTEM::MAKE-STRUCTURE-READER. It then installs
 * that reader as the global function of %%%%.%CHAIN.OBJECT. promise_tmpQKY53RCY_110 fetches the
 * same function later, so that step needs this one to have run first.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class promise_tmpQKY53RCY_104 extends CompiledPrimitive
{
    public promise_tmpQKY53RCY_104()
    {
        super(NIL, NIL);
    }

    @Override
    public final LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        
        LispObject reader = thread.execute(MAKE_STRUCTURE_READER, ZERO, CHAIN);
        // Drops any multiple values left by the reader construction before the installation call.
        thread._values = null;
        
        return thread.execute(SET_SYMBOL_FUNCTION,
                              CHAIN_OBJECT_ACCESSOR,
                              reader);
    }

    
    static final Symbol SET_SYMBOL_FUNCTION      = internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    static final Symbol CHAIN_OBJECT_ACCESSOR    = internInPackage("%%%%.%CHAIN.OBJECT", "LPARALLEL.PROMISE");
    static final Symbol MAKE_STRUCTURE_READER    = internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    static final LispInteger ZERO                = Fixnum.constants[0];
    static final Symbol CHAIN                    = internInPackage("%CHAIN", "LPARALLEL.PROMISE");
}
