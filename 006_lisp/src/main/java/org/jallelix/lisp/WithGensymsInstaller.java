/*
 * One call reads the macro function of ALEXANDRIA.0.DEV:WITH-GENSYMS and makes it the macro
 * function of LPARALLEL.UTIL::WITH-GENSYMS, so both names expand the same way.
 */
package org.jallelix.lisp;

// ### installs the ALEXANDRIA.0.DEV:WITH-GENSYMS macro function as LPARALLEL.UTIL::WITH-GENSYMS
public final class WithGensymsInstaller extends CompiledPrimitive
{
    private static final Symbol SYM_WITH_GENSYMS =
        Lisp.internInPackage("WITH-GENSYMS", "LPARALLEL.UTIL");
    private static final Symbol SYM_MACRO_FUNCTION = Symbol.MACRO_FUNCTION;
    private static final Symbol SYM_WITH_GENSYMS_DEV =
        Lisp.internInPackage("WITH-GENSYMS", "ALEXANDRIA.0.DEV");

    @Override
    public LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        LispObject sym = SYM_WITH_GENSYMS;
        // Read at call time, so the ALEXANDRIA macro has to be defined before this runs. Standard
        // MACRO-FUNCTION yields NIL for a symbol with no macro.
        LispObject macroFunction = thread.execute(SYM_MACRO_FUNCTION, SYM_WITH_GENSYMS_DEV);
        return thread.execute(SYM_MACRO_FUNCTION.getSymbolSetfFunctionOrDie(),
                              macroFunction, sym);
    }

    public WithGensymsInstaller()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
