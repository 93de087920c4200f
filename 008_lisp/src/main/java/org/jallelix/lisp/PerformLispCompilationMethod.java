/*
 * Compiles one component's source file. It looks up the input and output files for the operation
 * and component, and picks a warnings file if there is one. It then runs CompileFileArgsClosure
 * inside CALL-WITH-AROUND-COMPILE-HOOK and passes the resulting output, warnings flag and failure
 * flag to CHECK-LISP-COMPILE-RESULTS. The closure shares the context bindings built here, so they
 * must be filled before the hook call.
 */
package org.jallelix.lisp;

public final class PerformLispCompilationMethod extends CompiledPrimitive
{
    static final Symbol INPUT_FILES_SYMBOL =
        Lisp.internInPackage("INPUT-FILES", "ASDF/ACTION");

    static final Symbol OUTPUT_FILES_SYMBOL =
        Lisp.internInPackage("OUTPUT-FILES", "ASDF/ACTION");

    static final Symbol PATHNAME_TYPE_SYMBOL = Symbol.PATHNAME_TYPE;

    static final Symbol WARNINGS_FILE_TYPE_SYMBOL =
        Lisp.internInPackage("WARNINGS-FILE-TYPE", "UIOP/LISP-BUILD");

    static final Symbol CALL_WITH_HOOK_SYMBOL =
        Lisp.internInPackage("CALL-WITH-AROUND-COMPILE-HOOK",
                             "ASDF/LISP-ACTION");

    static final Symbol CHECK_LISP_COMPILE_RESULTS_SYMBOL =
        Lisp.internInPackage("CHECK-LISP-COMPILE-RESULTS", "UIOP/LISP-BUILD");

    static final AbstractString WARNINGS_CHECK_FORMAT =
        new SimpleString("~/asdf-action::format-action/");

    /**
     * This is one shared closure instance. Each call passes its own binding array to
     * makeCompiledClosure.
     */
    static final LispObject COMPILE_FILE_ARGS_CLOSURE = new CompileFileArgsClosure();

    // ### perform-lisp-compilation
    @Override
    public final LispObject execute(LispObject arg1, LispObject arg2)
    {
        LispThread thread = LispThread.currentThread();
        
        // closure context: operation, component, input file, output file, warnings file
        ClosureBinding[] ctx = new ClosureBinding[] {
            new ClosureBinding(arg1), // 0
            new ClosureBinding(arg2), // 1
            new ClosureBinding(null), // 2
            new ClosureBinding(null), // 3
            new ClosureBinding(null) // 4
        };
        
        LispObject inputfiles = thread.execute(INPUT_FILES_SYMBOL, ctx[0].value, ctx[1].value);
        thread._values = null;
        // Only the first input file is compiled, and any further ones are ignored.
        LispObject inputfile = inputfiles.car();
        ctx[2] = new ClosureBinding(inputfile);
        LispObject outputfiles = thread.execute(OUTPUT_FILES_SYMBOL, ctx[0].value, ctx[1].value);
        thread._values = null;
        LispObject outputfile = outputfiles.car();
        ctx[3] = new ClosureBinding(outputfile);
        LispObject outputfiles_cdr = outputfiles.cdr();
        // The warnings file is the second output file, or NIL when there is only one. For example,
        // outputs (a.abcl a.warn) give a.warn as the warnings file.
        LispObject warningsfile = outputfiles_cdr != Lisp.NIL ? outputfiles.cadr() : Lisp.NIL;
        ctx[4] = new ClosureBinding(warningsfile);
        outputfiles_cdr.cdr();
        // drop the warnings file unless it has the warnings file type
        if (ctx[4].value != Lisp.NIL) {
            LispObject warningstype = thread.execute(PATHNAME_TYPE_SYMBOL, ctx[4].value);
            LispObject warningstype2 = thread.execute(WARNINGS_FILE_TYPE_SYMBOL);
            thread._values = null;
            // The pathname type is compared with EQUAL against WARNINGS-FILE-TYPE. A mismatch
            // clears slot 4, so COMPILE-FILE* receives :warnings-file NIL.
            if (!warningstype.equal(warningstype2)) {
                ctx[4].value = Lisp.NIL;
            }
        }

        LispObject component = ctx[1].value;
        CompiledClosure closure = (CompiledClosure) COMPILE_FILE_ARGS_CLOSURE;
        ClosureBinding[] closureCtx = new ClosureBinding[5];
        // Copies the five binding references in the order that CompileFileArgsClosure indexes
        // them. The bindings themselves are shared, not duplicated.
        System.arraycopy(ctx, 0, closureCtx, 0, 5);
        LispObject compileResult = thread.execute(CALL_WITH_HOOK_SYMBOL, component,
                                                  Lisp.makeCompiledClosure(closure, closureCtx));
        LispObject[] values = thread._values;
        // If the hook call left at least three values, they are used directly. Otherwise the
        // thread is asked to give three values for the result.
        LispObject[] multipleValues = values != null && values.length >= 3
            ? values : thread.getValues(compileResult, 3);
        LispObject output = multipleValues[0];
        LispObject warningsp = multipleValues[1];
        LispObject failurep = multipleValues[2];
        thread._values = null;
        // The last argument is a one-element list holding (operation . component). It serves as
        // the argument for the format string that names the action.
        return thread.execute(CHECK_LISP_COMPILE_RESULTS_SYMBOL,
                              output,
                              warningsp,
                              failurep,
                              WARNINGS_CHECK_FORMAT,
                              new Cons((LispObject) new Cons(ctx[0].value, ctx[1].value)));
    }

    public PerformLispCompilationMethod()
    {
        super(Lisp.internInPackage("PERFORM-LISP-COMPILATION", "ASDF/LISP-ACTION"),
              Lisp.readObjectFromString("(O C)"));
    }
}
