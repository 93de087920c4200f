/*
 * Closure handler that INSERT-AST uses for the table-name pattern. It stores the CADADR of the
 * matched node in shared slot 0 and returns the node in a one-element list.
 */
package org.jallelix.lisp;

public final class InsertAstTableNameCapture extends CompiledClosure
{
    static final Symbol CADADR =
        Symbol.CADADR;

    public LispObject execute(LispObject node)
    {
        final LispThread thread = LispThread.currentThread();
        // For example, (X (Y T)) yields T; a later match overwrites an earlier one.
        LispObject table_name = thread.execute(CADADR, node);
        thread.clearValues();
        ((ClosureBinding)super.ctx[0]).value = table_name;
        return new Cons(node);
    }

    public InsertAstTableNameCapture()
    {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private InsertAstTableNameCapture(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }
}
