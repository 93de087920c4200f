/*
 * Turns a list of functions into a composition closure. The list is reversed, its head (the
 * original last function) goes into slot 0 and the rest into slot 1, and a ReduceApplier closure
 * over those bindings is returned.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

@SuppressWarnings("serial")
public final class ReduceFactory extends CompiledClosure {
    // The last function is applied first; the others are then applied to its result, right to left
    @Override
    public final LispObject execute (LispObject[] args) {
        args = processArgs(args, null);
        ClosureBinding[] ctx = new ClosureBinding[2];
        // For example, (f g h) reverses to (h g f), so slot 0 holds h and slot 1 holds (g f), the
        // order in which ReduceApplier calls them.
        LispObject seqref = args[0].reverse();
        LispObject func = seqref.car();
        ctx[0] = new ClosureBinding(func);
        LispObject seq = seqref.cdr();
        ctx[1] = new ClosureBinding(seq);
        CompiledClosure closure = (CompiledClosure)REDUCE_APPLIER;
        ClosureBinding[] ctx2 = new ClosureBinding[2];
        System.arraycopy(ctx, 0, ctx2, 0, ctx2.length);
        return Lisp.makeCompiledClosure(closure, ctx2);
    }

    static final LispObject REDUCE_APPLIER;

    static {
        REDUCE_APPLIER = new ReduceApplier();
    }

    public ReduceFactory() {
        this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[]{}, new ArgumentListProcessor.KeywordParam[]{}, false, false, T));
    }

    private ReduceFactory(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
