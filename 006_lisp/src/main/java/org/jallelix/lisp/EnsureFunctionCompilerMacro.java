package org.jallelix.lisp;

/**
 * Compiler macro that always rewrites the call and never declines by returning the form unchanged.
 */
public final class EnsureFunctionCompilerMacro extends CompiledPrimitive
{
    private static final Symbol SYM_ENSURE_FUNCTION_DEV =
        Lisp.internInPackage("ENSURE-FUNCTION", "ALEXANDRIA.0.DEV");

    @Override
    public LispObject execute(LispObject form, final LispObject environment)
    {
        // Rewrites the call into a call of ALEXANDRIA.0.DEV:ENSURE-FUNCTION with the same arguments.
        final LispObject args = form.cdr();

        // (ensure-function x) becomes (ALEXANDRIA.0.DEV:ENSURE-FUNCTION x). The argument list
        // cells of the original form are shared.
        return new Cons(SYM_ENSURE_FUNCTION_DEV, args);
    }

    public EnsureFunctionCompilerMacro()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#6? #7?)"));
    }
}
