/*
 * Closure handler that INSERT-AST uses for column names. It pushes its argument onto the list in
 * shared slot 1, newest first, and returns the argument in a one-element list.
 */
package org.jallelix.lisp;

public final class InsertAstColumnNameCollector extends CompiledClosure
{
    public LispObject execute(LispObject column)
    {
        // push the column name onto the shared list
        ((ClosureBinding)super.ctx[1]).value = new Cons(column, ((ClosureBinding)super.ctx[1]).value);
        return new Cons(column);
    }

    public InsertAstColumnNameCollector()
    {
        // One required parameter, with no optional, keyword or rest parameters.
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private InsertAstColumnNameCollector(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }
}
