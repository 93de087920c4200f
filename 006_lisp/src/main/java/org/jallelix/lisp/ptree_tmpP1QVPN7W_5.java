/*
 * A closure with no parameters that tests one captured binding. It returns T when the value in
 * slot 1 of its context is anything other than NIL, and returns NIL when that value is NIL. Any
 * non-NIL value, such as a number or a list, is reduced to T.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Returns T when the captured binding at ctx[1] is non-NIL.
public final class ptree_tmpP1QVPN7W_5 extends CompiledClosure
{
    public ptree_tmpP1QVPN7W_5()
    {
        this(new ArgumentListProcessor(null, 0,
                new ArgumentListProcessor.OptionalParam[0],
                new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private ptree_tmpP1QVPN7W_5(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }

    @Override
    public LispObject execute() {
        if (super.ctx[1].value != NIL) return T; else return NIL;
    }
}
