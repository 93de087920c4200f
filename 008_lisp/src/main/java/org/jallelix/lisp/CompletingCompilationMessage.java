/*
 * Builds the string "completing compilation for <component>" from the second argument, and ignores
 * the first. FORMAT with a NIL destination returns a new string, and the indented logical block
 * lets long names wrap.
 */
package org.jallelix.lisp;

public final class CompletingCompilationMessage extends CompiledPrimitive
{
    static final Symbol FORMAT_SYMBOL = Symbol.FORMAT;

    static final AbstractString COMPLETING_FORMAT =
        new SimpleString("~@<completing compilation for ~3i~_~A~@:>");

    @Override
    public final LispObject execute(LispObject arg1, LispObject arg2)
    {
        final LispThread thread = LispThread.currentThread();
        return thread.execute(FORMAT_SYMBOL, Lisp.NIL, COMPLETING_FORMAT,
                              arg2);
    }

    public CompletingCompilationMessage()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(O C)"));
    }
}
