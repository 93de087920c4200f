/*
 * Forwards a call to the function of %CLASS-DIRECT-SUPERCLASSES, which each constructor call
 * resolves into a static field shared by all instances; the symbol must already be fbound then, or
 * getSymbolFunctionOrDie fails.
 */
package org.jallelix.lisp;

public final class clos_10 extends CompiledClosure {
    static final LispObject CLASS_DIRECT_SUPERCLASSES_NAME = Lisp.readObjectFromString("%CLASS-DIRECT-SUPERCLASSES");
    static LispObject CLASS_DIRECT_SUPERCLASSES_FUNCTION;
    static final Symbol APPLY = Symbol.APPLY;

    @Override
    public LispObject execute(LispObject[] args) {
        // The first processed argument is APPLY's final list, so its elements are spread into the
        // call rather than passed as one object.
        return LispThread.currentThread().execute(APPLY, CLASS_DIRECT_SUPERCLASSES_FUNCTION, processArgs(args, null)[0]);
    }

    public clos_10() {
        this(new ArgumentListProcessor(null, 0,
                new ArgumentListProcessor.OptionalParam[]{},
                new ArgumentListProcessor.KeywordParam[]{},
                false, false, Lisp.T));
    }

    private clos_10(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
        CLASS_DIRECT_SUPERCLASSES_FUNCTION = ((Symbol)CLASS_DIRECT_SUPERCLASSES_NAME).getSymbolFunctionOrDie().resolve();
    }
}
