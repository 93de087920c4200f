/*
 * Predicate registered under the name %DELAY-P that returns the result of typep for its single
 * argument against the type %DELAY.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// (defun %delay-p (object) (typep object '%delay))
public final class promise_tmpQKY53RCY_85 extends CompiledPrimitive
{
    static final Symbol DELAY_SYMBOL =
        internInPackage("%DELAY", "LPARALLEL.PROMISE");

    @Override
    public LispObject execute(LispObject object)
    {
        return object.typep(DELAY_SYMBOL);
    }

    public promise_tmpQKY53RCY_85()
    {
        super(internInPackage("%DELAY-P", "LPARALLEL.PROMISE"),
              readObjectFromString("(SYSTEM::OBJECT)"));
    }
}
