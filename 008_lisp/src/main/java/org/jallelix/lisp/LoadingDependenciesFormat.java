/*
 * Builds the string "loading dependencies of <component>" from the second argument and ignores the
 * first. The NIL destination makes FORMAT return a string, and indent 3 formats wrapped lines.
 */
package org.jallelix.lisp;

public final class LoadingDependenciesFormat extends CompiledPrimitive
{
    static final Symbol FORMAT_SYMBOL = Symbol.FORMAT;

    static final AbstractString LOADING_DEPENDENCIES_FORMAT =
        new SimpleString("~@<loading dependencies of ~3i~_~A~@:>");

    @Override
    public final LispObject execute(LispObject arg1, LispObject arg2)
    {
        final LispThread thread = LispThread.currentThread();
        return thread.execute(FORMAT_SYMBOL, Lisp.NIL,
                              LOADING_DEPENDENCIES_FORMAT, arg2);
    }

    public LoadingDependenciesFormat()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(O C)"));
    }
}
