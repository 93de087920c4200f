package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

/**
 * Installs promise_tmpQKY53RCY_112 as the compiler macro of CHAIN-OBJECT. It does this by calling
 * the setf function of COMPILER-MACRO-FUNCTION, with the new value first and the name second, as
 * setf functions take them.
 */
public final class promise_tmpQKY53RCY_111 extends CompiledPrimitive
{
    public promise_tmpQKY53RCY_111()
    {
        super(NIL, NIL);
    }

    @Override
    public final LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        
        return thread.execute(((Symbol)COMPILER_MACRO_FUNCTION).getSymbolSetfFunctionOrDie(),
                              CHAIN_OBJECT_COMPILER_MACRO,
                              CHAIN_OBJECT);
    }

    
    /**
     * A single compiler-macro instance is created at class initialization and shared by every
     * registration call.
     */
    static final LispObject CHAIN_OBJECT_COMPILER_MACRO  = new promise_tmpQKY53RCY_112();
    static final Symbol COMPILER_MACRO_FUNCTION     = Symbol.COMPILER_MACRO_FUNCTION;
    static final Symbol CHAIN_OBJECT                = internInPackage("CHAIN-OBJECT", "LPARALLEL.PROMISE");
}
