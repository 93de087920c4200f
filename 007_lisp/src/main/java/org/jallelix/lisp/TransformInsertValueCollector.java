/*
 * Closure handler that INSERT-AST uses for row values. It pushes each matched value onto the list
 * in shared slot 2, newest first, and returns the value in a one-element list.
 */
package org.jallelix.lisp;

public final class TransformInsertValueCollector extends CompiledClosure
{
    public LispObject execute(LispObject value)
    {
        ((ClosureBinding)super.ctx[2]).value = new Cons(value, ((ClosureBinding)super.ctx[2]).value);
        return new Cons(value);
    }

    public TransformInsertValueCollector()
    {
        // Takes one required parameter only.
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private TransformInsertValueCollector(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }
}
