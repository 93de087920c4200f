/*
 * Removes from the first argument every item of the second by folding REMOVE over the second list.
 * REDUCE starts from the first argument as its initial value and calls a closure built from the
 * shared share_tmpVETHVAN1_23 object once per item. The :TEST value is captured in that closure's
 * single binding.
 */
package org.jallelix.lisp;

public final class share_tmpVETHVAN1_22 extends CompiledClosure {
    static final Symbol REDUCE = Symbol.REDUCE;

    static final LispObject REMOVE_WITH_TEST = new share_tmpVETHVAN1_23();

    static final Symbol INITIAL_VALUE_KEY = Lisp.internKeyword("INITIAL-VALUE");

    static LispObject EQL_FUNCTION;

    @Override
    public final LispObject execute(final LispObject[] args) {
        // processed holds the two required arguments at 0 and 1, the :TEST value at 2 and its
        // supplied flag at 3.
        final LispObject[] processed = this.processArgs(args, null);
        final LispThread thread = LispThread.currentThread();
        final ClosureBinding[] bindings = { new ClosureBinding(null) };
        // :TEST defaults to EQL when it was not supplied.
        LispObject test;
        if (processed[3] != Lisp.NIL) {
            test = processed[2];
        }
        else {
            test = share_tmpVETHVAN1_22.EQL_FUNCTION;
        }
        bindings[0] = new ClosureBinding(test);
        final Symbol reduce = share_tmpVETHVAN1_22.REDUCE;
        final CompiledClosure compiledClosure = (CompiledClosure)share_tmpVETHVAN1_22.REMOVE_WITH_TEST;
        // The bindings are copied into a fresh one-element array, so the closure handed to REDUCE
        // gets its own context, which share_tmpVETHVAN1_23 reads as ctx[0].
        final ClosureBinding[] closureBindings = new ClosureBinding[1];
        System.arraycopy(bindings, 0, closureBindings, 0, 1);
        // Example with EQL: first (1 2 3 2) and second (2 3); removing 2 gives (1 3), then
        // removing 3 gives (1).
        return thread.execute(reduce, Lisp.makeCompiledClosure(compiledClosure, closureBindings), processed[1], share_tmpVETHVAN1_22.INITIAL_VALUE_KEY, processed[0]);
    }

    public share_tmpVETHVAN1_22() {
        this(new ArgumentListProcessor(null, 2, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[] { new ArgumentListProcessor.KeywordParam(true, Lisp.NIL, Lisp.internKeyword("TEST")) }, true, false, null));
    }

    private share_tmpVETHVAN1_22(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
        // EQL_FUNCTION is a static field set by this constructor; each new instance overwrites it
        // with the same resolved function.
        EQL_FUNCTION = Symbol.EQL.getSymbolFunctionOrDie().resolve();
    }
}
