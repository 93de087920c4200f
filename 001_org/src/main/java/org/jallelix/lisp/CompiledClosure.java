package org.jallelix.lisp;

/**
 * A compiled function with &optional, &rest or &key parameters, or one that closes over
 * bindings. The instance a class creates is a template; makeCompiledClosure copies it with the
 * bindings of one closure in ctx.
 */
public abstract class CompiledClosure extends Closure implements Cloneable {
    /**
     * Null until set; withContext sets it on a copy, leaving the template untouched.
     */
    public ClosureBinding[] ctx;

    public CompiledClosure(ArgumentListProcessor processor) {
        super(processor);
    }

    public ArgumentListProcessor getArgumentListProcessor() {
        return processor;
    }

    /** The arguments in the order of the lambda list's variables (see ArgumentListProcessor). */
    public LispObject[] processArgs(LispObject[] args, LispThread thread) {
        return processor.match(args, this);
    }

    CompiledClosure withContext(ClosureBinding[] context) {
        try {
            // clone is shallow: the copy shares processor with the template and gets its own ctx
            // field.
            CompiledClosure closure = (CompiledClosure) clone();
            closure.ctx = context;
            return closure;
        } catch (CloneNotSupportedException e) {
            // Not reached while this class implements Cloneable.
            throw new IllegalStateException(e);
        }
    }
}
