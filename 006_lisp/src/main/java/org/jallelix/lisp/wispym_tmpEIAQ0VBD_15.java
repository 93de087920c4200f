/*
 * Serves as the template body for the closures built by wispym_tmpEIAQ0VBD_14. At call time it
 * reads the captured function from ctx[0] and the stored argument list from ctx[1]. Its own
 * arguments come first and the stored ones follow.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

import org.jallelix.lisp.ArgumentListProcessor.KeywordParam;
import org.jallelix.lisp.ArgumentListProcessor.OptionalParam;

//  (lambda (&rest more)
//      (apply fn (append more args)))
public final class wispym_tmpEIAQ0VBD_15 extends CompiledClosure
{
    @Override
    public final LispObject execute(LispObject[] args)
    {
        final LispThread thread = LispThread.currentThread();
        final ClosureBinding[] ctx = (ClosureBinding[]) super.ctx;

        // With no required parameters, every call argument lands in the list at args[0].
        args = processArgs(args, null);

        // Example: with stored args (2 3), calling the closure with 1 applies fn to (1 2 3).
        return thread.execute(APPLY, ctx[0].value, thread.execute(APPEND, args[0], ctx[1].value));
    }


    // ### APPLY
    static final Symbol APPLY = Symbol.APPLY;


    // ### APPEND
    static final Symbol APPEND = Symbol.APPEND;


    public wispym_tmpEIAQ0VBD_15()
    {
        this(new ArgumentListProcessor(null, 0, new OptionalParam[] {}, new KeywordParam[] {},
                    false, false, T));
    }


    private wispym_tmpEIAQ0VBD_15(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }
}
