/*
 * Captures a required function and the list in values[1] in new bindings, then returns a closure
 * of APPLIER over them. A later call to that closure runs APPLIER's code, which places the call's
 * values in front of the captured list before applying the function.
 */
package org.jallelix.lisp;

public final class wispym_tmp792W8WQ9_11 extends CompiledClosure {
    static final LispObject APPLIER;

    @Override
    public final LispObject execute(LispObject[] args) {
        LispObject[] values = processArgs(args, null);
        // Slot 0 must hold the function and slot 1 the list, because APPLIER reads them in exactly
        // that order.
        ClosureBinding[] bindings = new ClosureBinding[] { new ClosureBinding(values[0]), new ClosureBinding(values[1]) };
        // The new closure gets its own copy of the bindings
        ClosureBinding[] context = new ClosureBinding[2];
        System.arraycopy(bindings, 0, context, 0, 2);
        return Lisp.makeCompiledClosure((CompiledClosure) APPLIER, context);
    }

    public wispym_tmp792W8WQ9_11() {
        // One required parameter with no optional or keyword parameters. The trailing T sits
        // alongside the list read from values[1].
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, Lisp.T));
    }

    private wispym_tmp792W8WQ9_11(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }

    static  {
        APPLIER = new wispym_tmp792W8WQ9_12();
    }
}
