/*
 * Closure taking one argument. It reads two captured bindings from ctx and calls the function held
 * in binding 1, with the argument first and the value of binding 0 second. It returns that call's
 * result. The processor allows one required argument and no optional or keyword ones.
 */
package org.jallelix.lisp;

/** One-argument closure that calls its second captured function with the argument and the first captured value. */
public final class jvm_class_file_48 extends CompiledClosure {
    @Override
    public final LispObject execute(LispObject object) {
        LispThread thread = LispThread.currentThread();
        ClosureBinding[] bindings = this.ctx;
        return thread.execute(bindings[1].value, object, bindings[0].value);
    }

    public jvm_class_file_48() {
        this(createProcessor());
    }

    private jvm_class_file_48(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }

    private static ArgumentListProcessor createProcessor() {
        ArgumentListProcessor.OptionalParam[] optionals = new ArgumentListProcessor.OptionalParam[0];
        ArgumentListProcessor.KeywordParam[] keywords = new ArgumentListProcessor.KeywordParam[0];
        return new ArgumentListProcessor(null, 1, optionals, keywords, false, false, null);
    }
}
