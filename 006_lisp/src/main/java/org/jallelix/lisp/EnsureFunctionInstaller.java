/*
 * One call stores the function found on the ALEXANDRIA symbol into the function cell of the
 * LPARALLEL.UTIL symbol.
 */
package org.jallelix.lisp;

// ### installs the ALEXANDRIA.0.DEV:ENSURE-FUNCTION function as LPARALLEL.UTIL::ENSURE-FUNCTION
public final class EnsureFunctionInstaller extends CompiledPrimitive
{
    private static final Symbol SYM_SET_SYMBOL_FUNCTION =
        Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    private static final Symbol SYM_ENSURE_FUNCTION = Lisp.internInPackage("ENSURE-FUNCTION",
                                                                           "LPARALLEL.UTIL");
    private static final Symbol SYM_ENSURE_FUNCTION_DEV =
        Lisp.internInPackage("ENSURE-FUNCTION", "ALEXANDRIA.0.DEV");

    @Override
    public LispObject execute()
    {
        // The function object is read when this runs, so the installer must run after the
        // ALEXANDRIA function is defined. What gets stored is that object, not the symbol.
        return LispThread.currentThread().execute(SYM_SET_SYMBOL_FUNCTION,
                                                  SYM_ENSURE_FUNCTION,
                                                  SYM_ENSURE_FUNCTION_DEV.getSymbolFunctionOrDie());
    }

    public EnsureFunctionInstaller()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
