/*
 * Takes exactly two arguments and calls a pprint_204 closure with them over a fresh three-slot
 * context of empty bindings. No bindings are shared with earlier calls.
 */
package org.jallelix.lisp;

public final class pprint_203 extends CompiledClosure
{
    static final LispObject BODY;
    
    public pprint_203() {
        this(new ArgumentListProcessor(null, 2, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, Lisp.T));
    }

    private pprint_203(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }

    public final LispObject execute(LispObject[] array) {
        final LispObject[] processed = processArgs(array, null);
        final LispThread thread = LispThread.currentThread();
        final ClosureBinding[] context = { new ClosureBinding(null), new ClosureBinding(null), new ClosureBinding(null) };
        final CompiledClosure compiledClosure = (CompiledClosure)pprint_203.BODY;
        final ClosureBinding[] closureBindings = new ClosureBinding[3];
        System.arraycopy(context, 0, closureBindings, 0, 3);
        // The two arguments become pprint_204's stream and supplied optional value, so it takes
        // the supplied branch rather than signalling the error.
        return thread.execute(Lisp.makeCompiledClosure(compiledClosure, closureBindings), processed[0], processed[1]);
    }
    
    static {
        BODY = new pprint_204();
    }
}
