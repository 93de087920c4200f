package org.jallelix.lisp;

// Applies the key function to the first argument and adds the result of
// reducing the second argument with #'- (same key, initial value 0).
public final class jvm_class_file_27 extends CompiledClosure {
    static final LispObject KEY_FUNCTION =
        new jvm_class_file_28();

    static final Symbol REDUCE   = Symbol.REDUCE;
    static final Symbol KEY_KEYWORD = Keyword.KEY;
    static final Symbol INITIAL_VALUE_KEYWORD =
        internKeyword("INITIAL-VALUE");

    /**
     * A zero initial value makes an empty second argument reduce to 0, so the result is just the
     * key of the first argument.
     */
    static final LispInteger INITIAL_VALUE = Fixnum.constants[0];
    // Resolved function of -, set whenever an instance is created.
    static LispObject MINUS_FUNCTION;

    @Override
    public final LispObject execute(LispObject[] args) {
        LispObject[] processedArgs = processArgs(args, null);

        final LispThread thread = LispThread.currentThread();
        // With #'- and initial value 0, keys (3 4) reduce to (0 - 3) - 4 = -7.
        LispObject reduceResult =
            thread.execute(REDUCE, MINUS_FUNCTION, processedArgs[1],
                           KEY_KEYWORD, KEY_FUNCTION,
                           INITIAL_VALUE_KEYWORD, INITIAL_VALUE);

        // Evaluated after the reduction, so any side effects of the key function on the list
        // happen in that order.
        LispObject keyFnResult = KEY_FUNCTION.execute(processedArgs[0]);

        thread.clearValues();
        return reduceResult.add(keyFnResult);
    }

    public jvm_class_file_27() {
        this(new ArgumentListProcessor(null, 1,
                new ArgumentListProcessor.OptionalParam[0],
                new ArgumentListProcessor.KeywordParam[0], false, false, T));
    }

    private jvm_class_file_27(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
        // Resolving here rather than per call means a later redefinition of - is seen only by
        // newly created instances.
        MINUS_FUNCTION = Symbol.MINUS.getSymbolFunctionOrDie().resolve();
    }
}
