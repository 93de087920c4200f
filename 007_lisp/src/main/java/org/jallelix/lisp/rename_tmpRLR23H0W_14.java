/*
 * Builds one cols_ insert statement for a column pair. STRCAT joins INSERT_HEAD and
 * VALUES_TEMPLATE into a format control string. Its three ~A slots are filled with the table's
 * logical name and the column's two names, and the string that FORMAT returns with a NIL
 * destination is the result. The function is used as a closure over the TABLE-COL-NAMES cell that
 * CREATE-TABLE-SCHEMA captured.
 */
package org.jallelix.lisp;

public final class rename_tmpRLR23H0W_14 extends CompiledClosure
{
    static final Symbol STRCAT;
    static final Symbol FORMAT;
    static final AbstractString INSERT_HEAD;
    static final Symbol CAAR;
    static final AbstractString VALUES_TEMPLATE;
    
    @Override
	public final LispObject execute(final LispObject lispObject) {
        final LispThread currentThread = LispThread.currentThread();
        final ClosureBinding[] ctx = this.ctx;
        final Symbol format = rename_tmpRLR23H0W_14.FORMAT;
        final Symbol nil = Lisp.NIL;
        final LispObject execute = currentThread.execute(rename_tmpRLR23H0W_14.STRCAT, rename_tmpRLR23H0W_14.INSERT_HEAD, rename_tmpRLR23H0W_14.VALUES_TEMPLATE);
        // ctx[0] is the captured cell, so CAAR gives the logical table name, while the column pair
        // supplies its car and cadr. All three are escaped first, because ~A inserts them
        // unchanged between the template's single quotes.
        final LispObject execute2 = quoteLiteral(currentThread.execute(rename_tmpRLR23H0W_14.CAAR, ctx[0].value));
        final LispObject car = quoteLiteral(lispObject.car());
        final LispObject cadr = quoteLiteral(lispObject.cadr());
        currentThread._values = null;
        return currentThread.execute(format, nil, execute, execute2, car, cadr);
    }
    
    public rename_tmpRLR23H0W_14() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }
    
    private rename_tmpRLR23H0W_14(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
    
    private static LispObject quoteLiteral(final LispObject obj) {
        return new SimpleString(obj.princToString().replace("'", "''"));
    }
    
    static {
        FORMAT = Symbol.FORMAT;
        STRCAT = Lisp.internInPackage("STRCAT", "FCDB");
        INSERT_HEAD = new SimpleString("insert into cols_(tab, logical, physical) ");
        VALUES_TEMPLATE = new SimpleString("values('~A','~A','~A')");
        CAAR = Symbol.CAAR;
    }
}
