package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// function &rest suffix => closure
// Returns a closure that, when applied to prefix, will return (apply
// function prefix suffix).
public final class wispym_tmpEIAQ0VBD_14 extends CompiledClosure
{
    /**
     * Only one template is shared, and each call gets its own copy through makeCompiledClosure.
     */
    static final LispObject APPLY_SUFFIX_CLOSURE = new wispym_tmpEIAQ0VBD_15();

    public wispym_tmpEIAQ0VBD_14() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0],
                                       new ArgumentListProcessor.KeywordParam[0], false, false,
                                       T));
    }

    // Binds the argument processor to this function once it exists.
    private wispym_tmpEIAQ0VBD_14(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }

    @Override
    public final LispObject execute(LispObject[] args) {
        // vals[0] is the function and vals[1] is the rest list of suffix arguments.
        LispObject[] vals = processArgs(args, null);
        // The binding order matters: the inner closure reads ctx[0] as the function and ctx[1] as
        // the suffix.
        return Lisp.makeCompiledClosure(APPLY_SUFFIX_CLOSURE, new ClosureBinding[] {
                new ClosureBinding(vals[0]), new ClosureBinding(vals[1]),
        });
    }
}
