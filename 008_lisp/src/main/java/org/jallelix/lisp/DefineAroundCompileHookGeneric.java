/*
 * Defines the generic function CALL-WITH-AROUND-COMPILE-HOOK when executed, by calling MOP's
 * %DEFGENERIC with the name, a lambda list of (COMPONENT THUNK) and a documentation string. It
 * takes no arguments and returns the primary value of that call. PerformLispCompilationMethod
 * calls this generic function, so the definition has to exist before any compilation is performed
 * through it.
 */
package org.jallelix.lisp;

public final class DefineAroundCompileHookGeneric extends CompiledPrimitive
{
    static final Symbol DEFGENERIC_MOP_SYMBOL =
        Lisp.internInPackage("%DEFGENERIC", "MOP");

    static final Symbol CALL_WITH_HOOK_SYMBOL =
        Lisp.internInPackage("CALL-WITH-AROUND-COMPILE-HOOK",
                             "ASDF/LISP-ACTION");

    static final Symbol LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");

    /**
     * The lambda list is read once when the class loads, and the same list object is passed on
     * every call.
     */
    static final LispObject LAMBDA_LIST_OBJECT =
        Lisp.readObjectFromString("(COMPONENT THUNK)");

    static final Symbol DOCUMENTATION_KEYWORD =
        Lisp.internKeyword("DOCUMENTATION");

    static final AbstractString DOCUMENTATION_STRING =
        new SimpleString("A method to be called around the PERFORM'ing of actions that apply the\ncompile-time side-effects of file (i.e., COMPILE-OP or LOAD-SOURCE-OP). This method can be used\nto setup readtables and other variables that control reading, macroexpanding, and compiling, etc.\nNote that it will NOT be called around the performing of LOAD-OP.");

    @Override
    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        LispObject result = thread.execute(DEFGENERIC_MOP_SYMBOL,
                                           CALL_WITH_HOOK_SYMBOL,
                                           LAMBDA_LIST_KEYWORD,
                                           LAMBDA_LIST_OBJECT,
                                           DOCUMENTATION_KEYWORD,
                                           DOCUMENTATION_STRING);
        // Clears the multiple values from %DEFGENERIC so that callers see only the primary result.
        thread._values = null;
        return result;
    }

    public DefineAroundCompileHookGeneric()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
