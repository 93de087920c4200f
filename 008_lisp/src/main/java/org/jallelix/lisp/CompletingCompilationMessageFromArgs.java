/*
 * Produces the same "completing compilation for <component>" string, but as a method body that
 * receives the argument list and the next-method function, which it never calls.
 */
package org.jallelix.lisp;

public final class CompletingCompilationMessageFromArgs extends CompiledPrimitive
{
    static final Symbol FORMAT_SYMBOL = Symbol.FORMAT;

    static final AbstractString COMPLETING_FORMAT =
        new SimpleString("~@<completing compilation for ~3i~_~A~@:>");

    @Override
    public final LispObject execute(LispObject arg1, LispObject arg2)
    {
        final LispThread thread = LispThread.currentThread();
        // The component is taken as the second element of the argument list (operation component
        // ...).
        final LispObject list = arg1.cdr();
        LispObject component = list.car();
        return thread.execute(FORMAT_SYMBOL, Lisp.NIL, COMPLETING_FORMAT,
                              component);
    }

    public CompletingCompilationMessageFromArgs()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));
    }
}
