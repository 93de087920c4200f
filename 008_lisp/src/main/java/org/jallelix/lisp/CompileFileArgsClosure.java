/*
 * Its context is filled by PerformLispCompilationMethod with five bindings, indexed here as 0
 * operation, 1 component, 2 input file, 3 output file and 4 warnings file. Each run builds a fresh
 * argument array for APPLY, so one closure can be called more than once with different flags.
 */
package org.jallelix.lisp;

// Applies COMPILE-FILE* to the input file with the output file, external
// format and warnings file options, followed by the given flags appended
// to the operation's compile flags.
public final class CompileFileArgsClosure extends CompiledClosure
{
    static final Symbol COMPILE_FILE_SYMBOL =
        Lisp.internInPackage("COMPILE-FILE*", "UIOP/LISP-BUILD");

    static final Symbol OUTPUT_FILE_KEYWORD = Lisp.internKeyword("OUTPUT-FILE");

    static final Symbol EXTERNAL_FORMAT_KEYWORD = Keyword.EXTERNAL_FORMAT;

    static final Symbol COMPComponentExternalFormatSymbol =
        Lisp.internInPackage("COMPONENT-EXTERNAL-FORMAT", "ASDF/COMPONENT");

    static final Symbol WARNINGS_FILE_KEYWORD = Lisp.internKeyword("WARNINGS-FILE");

    static final Symbol APPLY_SYMBOL = Symbol.APPLY;

    static final Symbol APPEND_SYMBOL = Symbol.APPEND;

    static final Symbol COMPILE_OP_FLAGS_SYMBOL =
        Lisp.internInPackage("COMPILE-OP-FLAGS", "ASDF/LISP-ACTION");

    @Override
    public final LispObject execute(LispObject[] args)
    {
        // _args[0] is passed to APPEND below, so it is treated as the list of extra flags given by
        // the caller.
        LispObject[] _args = processArgs(args, null);
        final LispThread thread = LispThread.currentThread();
        
        ClosureBinding[] closureBindings = this.ctx;
        Symbol sym1 = APPLY_SYMBOL;
        // There are nine slots: COMPILE-FILE* and the input file, then three keyword/value pairs
        // in slots 2 to 7, and slot 8 holds a list that APPLY spreads as trailing arguments. For
        // example, flags (:a 1) with op flags (:b 2) yield (compile-file* in :output-file out
        // :external-format ef :warnings-file w :a 1 :b 2).
        LispObject[] applyArgs = new LispObject[9];
        applyArgs[0] = COMPILE_FILE_SYMBOL;
        applyArgs[1] = closureBindings[2].value;
        applyArgs[2] = OUTPUT_FILE_KEYWORD;
        applyArgs[3] = closureBindings[3].value;
        applyArgs[4] = EXTERNAL_FORMAT_KEYWORD;
        // The external format is computed from the component each time the closure runs; it is not
        // stored in the context.
        applyArgs[5] = thread.execute(COMPComponentExternalFormatSymbol, closureBindings[1].value);
        applyArgs[6] = WARNINGS_FILE_KEYWORD;
        applyArgs[7] = closureBindings[4].value;
        Symbol sym2 = APPEND_SYMBOL;
        LispObject flags = _args[0];
        LispObject opFlags = thread.execute(COMPILE_OP_FLAGS_SYMBOL, closureBindings[0].value);
        // Clears the values of COMPILE-OP-FLAGS so that only APPEND's result is left for slot 8.
        thread._values = null;
        applyArgs[8] = thread.execute(sym2, flags, opFlags);
        thread._values = null;
        // _values is not cleared after APPLY, so the values of COMPILE-FILE* stay available to the
        // caller, which reads three of them.
        return thread.execute(sym1, applyArgs);
    }
    
    public CompileFileArgsClosure() {
        this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[] {},
                                       new ArgumentListProcessor.KeywordParam[] {},
                                       false, false, Lisp.T));
    }

    private CompileFileArgsClosure(ArgumentListProcessor processor) {
        super(processor);
        // The processor is linked back to this function only after super() has stored it.
        processor.setFunction(this);
    }
}
