/*
 * Formats the DROP TABLE statement for one table. It wraps the formatter template in a closure
 * that shares this closure's context and checks that TABLE is of type TABLE. It then calls FORMAT
 * with NIL as the destination, that closure as the control, and the table's slot 0 as the only
 * argument. A NIL destination makes FORMAT return its output as a string, so a table whose slot 0
 * is "ORDERS" yields "DROP TABLE ORDERS".
 */
package org.jallelix.lisp;

// ============================================================================
public final class
    api_tmpT5KLPC0H_15

            extends    CompiledClosure

// ============================================================================
{


    // State
    static final Symbol  REQUIRE_TYPE      = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol  TABLE_SYMBOL      = Lisp.internInPackage("TABLE", "FCDB");


    static final LispObject  DROP_TABLE_CLOSURE
            = new api_tmpT5KLPC0H_16();
    static final Symbol  FORMAT_SYMBOL     = Symbol.FORMAT;

    // ========================================================================
    // Runtime
    // ========================================================================
    @Override

  public final LispObject
    execute(
        LispObject TABLE)
    {
        final LispThread _thread = LispThread.currentThread();
        ClosureBinding[] ctx = this.ctx;
        Symbol format_symbol = FORMAT_SYMBOL;
        Symbol nil = Lisp.NIL;
        LispObject dropping_closure = DROP_TABLE_CLOSURE;

        ClosureBinding[] bindings_1 = new ClosureBinding[1];
        // The copied array shares the same ClosureBinding cells as this closure.
        System.arraycopy(ctx, 0, bindings_1, 0, 1);

        LispObject rebound_1 = Lisp.makeCompiledClosure((CompiledClosure)dropping_closure, bindings_1);
        // The type check runs after the closure is built but before slot 0 is read.
        _thread.execute(REQUIRE_TYPE, TABLE, TABLE_SYMBOL);
        // FORMAT calls a function control with the output stream first, followed by the slot
        // value.
        return _thread.execute(format_symbol, nil, rebound_1, TABLE.getSlotValue_0());
    }


    // ========================================================================
    // Construction
    // ========================================================================
    public api_tmpT5KLPC0H_15()
    {
        // One required parameter and nothing else.
        this(new ArgumentListProcessor((Operator)null, 1, new ArgumentListProcessor.OptionalParam[]{},
                new ArgumentListProcessor.KeywordParam[]{}, false, false,(Symbol)null));
    }

    private api_tmpT5KLPC0H_15(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }
}
// api_tmpT5KLPC0H_15
