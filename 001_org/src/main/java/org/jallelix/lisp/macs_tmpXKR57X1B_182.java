/*
 * Implements MATCHER-P: it returns the result of testing its single argument with typep against
 * the MATCHER structure type.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// MATCHER-P
public final class macs_tmpXKR57X1B_182 extends CompiledPrimitive
{
    @Override
    public LispObject execute(LispObject arg)
    {
        return arg.typep(MATCHER);
    }
    
    static final Symbol MATCHER = internInPackage("MATCHER", "LISPBUILDER-REGEX");

    public macs_tmpXKR57X1B_182()
    {
        super(internInPackage("MATCHER-P", "LISPBUILDER-REGEX"), readObjectFromString("(SYSTEM::OBJECT)"));
    }
}
