/*
 * Runs a thunk inside a component's around-compile hook. The first argument is passed to
 * AROUND-COMPILE-HOOK to get the hook. That hook and the second argument then go to
 * CALL-AROUND-HOOK, whose result is returned.
 */
package org.jallelix.lisp;

public final class CallAroundCompileHook extends CompiledPrimitive
{
    static final Symbol AROUND_COMPILE_HOOK_SYMBOL =
        Lisp.internInPackage("AROUND-COMPILE-HOOK", "ASDF/COMPONENT");

    static final Symbol CALL_AROUND_HOOK_SYMBOL =
        Lisp.internInPackage("CALL-AROUND-HOOK", "UIOP/LISP-BUILD");

    @Override
    public final LispObject execute(LispObject arg1, LispObject arg2)
    {
        final LispThread thread = LispThread.currentThread();
        Symbol sym = CALL_AROUND_HOOK_SYMBOL;
        LispObject hook = thread.execute(AROUND_COMPILE_HOOK_SYMBOL, arg1);
        // Discards any multiple values left by the hook lookup before the final call produces its
        // own.
        thread._values = null;
        return thread.execute(sym, hook, arg2);
    }

    public CallAroundCompileHook()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(C COMMON-LISP:FUNCTION)"));
    }
}
