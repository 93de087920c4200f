/*
 * Produces the same "compiling <component>" string as CompilingMessage, but as a method body that
 * receives the argument list and the next-method function. It ignores the next-method function.
 */
package org.jallelix.lisp;

public final class CompilingMessageFromArgs extends CompiledPrimitive
{
    static final Symbol FORMAT_SYMBOL = Symbol.FORMAT;

    static final AbstractString COMPILING_FORMAT =
        new SimpleString("~@<compiling ~3i~_~A~@:>");

    @Override
    public final LispObject execute(LispObject arg1, LispObject arg2)
    {
        final LispThread thread = LispThread.currentThread();
        // The component is the second element of (operation component ...), so the first is
        // skipped.
        final LispObject list = arg1.cdr();
        LispObject component = list.car();
        return thread.execute(FORMAT_SYMBOL, Lisp.NIL, COMPILING_FORMAT,
                              component);
    }

    public CompilingMessageFromArgs()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));
    }
}
