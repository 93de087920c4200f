/*
 * Compiler macro for CHAIN-OBJECT. It keeps the call's arguments and swaps the operator for
 * %%%%.%CHAIN.OBJECT, whose own source transform can then expand it further.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class promise_tmpQKY53RCY_112 extends CompiledPrimitive
{
    public promise_tmpQKY53RCY_112()
    {
        super(NIL, readObjectFromString("(#79? #80?)"));
    }

    @Override
    public final LispObject execute(LispObject arg1, LispObject arg2)
    {
        LispObject form = arg1.cdr();
        
        // Example: (CHAIN-OBJECT c) becomes (%%%%.%CHAIN.OBJECT c). The argument conses are shared
        // with the input rather than copied.
        return new Cons(CHAIN_OBJECT_ACCESSOR, form);
    }

    
    static final Symbol CHAIN_OBJECT_ACCESSOR = internInPackage("%%%%.%CHAIN.OBJECT", "LPARALLEL.PROMISE");
}
