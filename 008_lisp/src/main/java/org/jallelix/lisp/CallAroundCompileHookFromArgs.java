/*
 * Does the same hook dispatch as CallAroundCompileHook, but as a method body that receives the
 * argument list and the next-method function. The component and the thunk are taken from the first
 * two elements of that list.
 */
package org.jallelix.lisp;

public final class CallAroundCompileHookFromArgs extends CompiledPrimitive
{
    static final Symbol AROUND_COMPILE_HOOK_SYMBOL =
        Lisp.internInPackage("AROUND-COMPILE-HOOK", "ASDF/COMPONENT");

    static final Symbol CALL_AROUND_HOOK_SYMBOL =
        Lisp.internInPackage("CALL-AROUND-HOOK", "UIOP/LISP-BUILD");

    @Override
    public final LispObject execute(LispObject arg1, LispObject arg2)
    {
        final LispThread thread = LispThread.currentThread();
        // The argument list is read by position as (component thunk ...).
        LispObject component = arg1.car();
        LispObject thunk = arg1.cdr().car();
        Symbol sym = CALL_AROUND_HOOK_SYMBOL;
        LispObject hook = thread.execute(AROUND_COMPILE_HOOK_SYMBOL, component);
        thread._values = null;
        // The next-method function in arg2 is never called, so no less specific method runs.
        return thread.execute(sym, hook, thunk);
    }

    public CallAroundCompileHookFromArgs()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));
    }
}
