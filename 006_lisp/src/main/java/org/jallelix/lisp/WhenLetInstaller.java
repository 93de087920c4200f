/*
 * One call reads the macro function of ALEXANDRIA.0.DEV:WHEN-LET and stores it as the macro
 * function of LPARALLEL.UTIL::WHEN-LET, so both names expand through one function object.
 */
package org.jallelix.lisp;

// ### installs the ALEXANDRIA.0.DEV:WHEN-LET macro function as LPARALLEL.UTIL::WHEN-LET
public final class WhenLetInstaller extends CompiledPrimitive
{
    private static final Symbol SYM_WHEN_LET = Lisp.internInPackage("WHEN-LET",
                                                                    "LPARALLEL.UTIL");
    private static final Symbol SYM_MACRO_FUNCTION = Symbol.MACRO_FUNCTION;
    private static final Symbol SYM_WHEN_LET_DEV =
        Lisp.internInPackage("WHEN-LET", "ALEXANDRIA.0.DEV");

    @Override
    public LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        LispObject sym = SYM_WHEN_LET;
        LispObject macroFunction = thread.execute(SYM_MACRO_FUNCTION, SYM_WHEN_LET_DEV);
        // The SETF function of MACRO-FUNCTION takes the new value first and the symbol second. The
        // source macro must already exist when this runs.
        return thread.execute(SYM_MACRO_FUNCTION.getSymbolSetfFunctionOrDie(),
                              macroFunction, sym);
    }

    public WhenLetInstaller()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
