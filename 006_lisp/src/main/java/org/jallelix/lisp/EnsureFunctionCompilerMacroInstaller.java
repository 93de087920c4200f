/*
 * Registers one shared EnsureFunctionCompilerMacro as the compiler macro of
 * LPARALLEL.UTIL::ENSURE-FUNCTION, so calls to it can be rewritten into calls of the
 * ALEXANDRIA.0.DEV function with the same arguments.
 */
package org.jallelix.lisp;

// ### installer for the LPARALLEL.UTIL::ENSURE-FUNCTION compiler macro
public final class EnsureFunctionCompilerMacroInstaller extends CompiledPrimitive
{
    private static final Symbol SYM_COMPILER_MACRO_FUNCTION = Symbol.COMPILER_MACRO_FUNCTION;
    private static final Symbol SYM_ENSURE_FUNCTION =
        Lisp.internInPackage("ENSURE-FUNCTION", "LPARALLEL.UTIL");
    private static final LispObject compilerMacro = new EnsureFunctionCompilerMacro();

    @Override
    public LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        LispObject sym = SYM_ENSURE_FUNCTION;
        // Calls the SETF function of COMPILER-MACRO-FUNCTION, which takes the new value before the
        // symbol.
        return thread.execute(SYM_COMPILER_MACRO_FUNCTION.getSymbolSetfFunctionOrDie(),
                              compilerMacro,
                              sym);
    }

    public EnsureFunctionCompilerMacroInstaller()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
