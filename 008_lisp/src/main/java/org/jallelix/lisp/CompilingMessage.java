/*
 * Builds the string "compiling <component>" from the second argument, and ignores the first. The
 * logical block with indent 3 lets a long component name wrap onto an indented line.
 */
package org.jallelix.lisp;

public final class CompilingMessage extends CompiledPrimitive
{
    static final Symbol FORMAT_SYMBOL = Symbol.FORMAT;

    static final AbstractString COMPILING_FORMAT =
        new SimpleString("~@<compiling ~3i~_~A~@:>");

    @Override
    public final LispObject execute(LispObject arg1, LispObject arg2)
    {
        final LispThread thread = LispThread.currentThread();
        // A NIL destination makes FORMAT return a new string instead of printing it.
        return thread.execute(FORMAT_SYMBOL, Lisp.NIL, COMPILING_FORMAT, arg2);
    }

    public CompilingMessage()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(O C)"));
    }
}
