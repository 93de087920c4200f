/*
 * One call stores the function now held by ALEXANDRIA.0.DEV:SYMBOLICATE into the function cell of
 * LPARALLEL.UTIL::SYMBOLICATE, after which both names call one function object.
 */
package org.jallelix.lisp;

// ### installs the ALEXANDRIA.0.DEV:SYMBOLICATE function as LPARALLEL.UTIL::SYMBOLICATE
public final class SymbolicateInstaller extends CompiledPrimitive
{
    private static final Symbol SYM_SET_SYMBOL_FUNCTION =
        Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    private static final Symbol SYM_SYMBOLICATE =
        Lisp.internInPackage("SYMBOLICATE", "LPARALLEL.UTIL");
    private static final Symbol SYM_SYMBOLICATE_DEV =
        Lisp.internInPackage("SYMBOLICATE", "ALEXANDRIA.0.DEV");

    @Override
    public LispObject execute()
    {
        // The function is read when this runs, so the ALEXANDRIA function has to be defined first.
        return LispThread.currentThread().execute(SYM_SET_SYMBOL_FUNCTION,
                                                  SYM_SYMBOLICATE,
                                                  SYM_SYMBOLICATE_DEV.getSymbolFunctionOrDie());
    }

    public SymbolicateInstaller()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
