/*
 * Builds a closure that remembers a function and a list of extra arguments. The returned closure
 * is made from the BODY template. execute normalises the call with processArgs, which leaves the
 * function at args[0] and the rest list at args[1]. It wraps each of them in its own
 * ClosureBinding and gives a copy of that array to makeCompiledClosure.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

import org.jallelix.lisp.ArgumentListProcessor.KeywordParam;
import org.jallelix.lisp.ArgumentListProcessor.OptionalParam;

// (fn &rest args)
// Returns a closure that applies FN to its own arguments followed by ARGS.
public final class wispym_tmpEIAQ0VBD_14 extends CompiledClosure
{
    @Override
    public final LispObject execute(LispObject[] args)
    {
        args = processArgs(args, null);
        // Slot order is a contract with BODY, which reads ctx[0] as the function and ctx[1] as the
        // stored arguments.
        final ClosureBinding[] binding = {
            new ClosureBinding(args[0]),
            new ClosureBinding(args[1]),
        };

        final ClosureBinding[] bindingCopy = new ClosureBinding[2];
        // The new closure receives a separate array, so the local array is never shared with it.
        System.arraycopy(binding, 0, bindingCopy, 0, 2);
        return makeCompiledClosure((CompiledClosure) BODY, bindingCopy);
    }


    // Template of the returned closure.
    static final LispObject BODY = new wispym_tmpEIAQ0VBD_15();


    public wispym_tmpEIAQ0VBD_14()
    {
        // One required parameter, the function; the remaining arguments arrive as the list in
        // args[1].
        this(new ArgumentListProcessor(null, 1, new OptionalParam[] {}, new KeywordParam[] {},
                    false, false, T));
    }


    private wispym_tmpEIAQ0VBD_14(ArgumentListProcessor processor)
    {
        super(processor);
        // Connects the processor to this instance so that processArgs can parse arguments for it.
        processor.setFunction(this);
    }
}
