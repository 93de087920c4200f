/*
 * Type predicate named %CHAIN-P. It answers whether its one argument is of the structure type
 * %CHAIN, by way of typep.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class promise_tmpQKY53RCY_103 extends CompiledPrimitive
{
    public promise_tmpQKY53RCY_103()
    {
        super(internInPackage("%CHAIN-P", "LPARALLEL.PROMISE"), readObjectFromString("(SYSTEM::OBJECT)"));
    }

    @Override
    public final LispObject execute(LispObject arg)
    {
        return arg.typep(CHAIN);
    }

    
    static final Symbol CHAIN              = internInPackage("%CHAIN", "LPARALLEL.PROMISE");
}
