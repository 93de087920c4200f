/*
 * Runs a function composition built by ReduceFactory. The last function (slot 0) is applied to the
 * call's argument list. The remaining functions (slot 1, already in reverse order) are then folded
 * over that result by REDUCE, with ReduceStep calling each one on the previous result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

@SuppressWarnings("serial")
public final class ReduceApplier extends CompiledClosure {
    @Override
    public final LispObject execute(LispObject[] args) {
        args = processArgs(args, null);
        LispThread thread = LispThread.currentThread();
        ClosureBinding[] ctx = super.ctx, ctx2 = new ClosureBinding[2];
        System.arraycopy(ctx, 0, ctx2, 0, ctx2.length);
        CompiledClosure closure = (CompiledClosure)STEP_FUNCTION;
        LispObject arg1 = REDUCE;
        // The step closure gets its own copy of the binding array holding the same two bindings.
        LispObject arg2 = Lisp.makeCompiledClosure(closure, ctx2);
        LispObject arg3  = ctx[1].value;
        LispObject arg4  = INITIAL_VALUE;
        // This first result becomes :INITIAL-VALUE, so an empty remaining list returns it as is.
        // For (f g h) applied to x: h(x) first, then g, then f.
        LispObject arg5  = thread.execute(APPLY, ctx[0].value, args[0]);
        thread.clearValues();
        return thread.execute(arg1, arg2, arg3, arg4, arg5);
    }

    static final LispObject STEP_FUNCTION;
    static final Symbol REDUCE = Symbol.REDUCE;
    static final Symbol INITIAL_VALUE = Lisp.internKeyword("INITIAL-VALUE");
    static final Symbol APPLY = Symbol.APPLY;

    static {
        STEP_FUNCTION = new ReduceStep();
    }

    public ReduceApplier() {
        this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[]{}, new ArgumentListProcessor.KeywordParam[]{}, false, false, T));
    }

    private ReduceApplier(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
