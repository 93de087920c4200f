/*
 * Serves as the membership test closure. It checks that its argument is of type TABLE, then looks
 * up the table's slot 0 in the hash table held in context cell 0. It returns GETHASH's primary
 * value: T for a name entered by REMOVE-CATALOGUE-TABLES-EXCEPT, NIL otherwise.
 */
package org.jallelix.lisp;

// ============================================================================
public final class
    api_tmpT5KLPC0H_14

            extends    CompiledClosure

// ============================================================================
{


    // State
    static final Symbol  REQUIRE_TYPE      = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol  TABLE_SYMBOL      = Lisp.internInPackage("TABLE", "FCDB");
    static final Symbol  GETHASH_SYMBOL    = Symbol.GETHASH;



    // ========================================================================
    // Runtime
    // ========================================================================
    @Override

  public final LispObject
    execute(
        LispObject CATALOGUE)
    {
        final LispThread _thread = LispThread.currentThread();
        ClosureBinding[] ctx = this.ctx;
        Symbol gethash_symbol = GETHASH_SYMBOL;
        _thread.execute(REQUIRE_TYPE, CATALOGUE, TABLE_SYMBOL);
        // REMOVE-IF and REMOVE-IF-NOT test only this primary value against NIL.
        return _thread.execute(gethash_symbol, CATALOGUE.getSlotValue_0(),
            ctx[0].value);
    }


    // ========================================================================
    // Construction
    // ========================================================================
    public api_tmpT5KLPC0H_14()
    {
        // The argument processor allows exactly one required parameter, with no optional, keyword
        // or rest parameters. The private constructor then links the processor back to this
        // function.
        this(new ArgumentListProcessor((Operator)null, 1, new ArgumentListProcessor.OptionalParam[]{},
                new ArgumentListProcessor.KeywordParam[]{}, false, false,(Symbol)null));
    }

    private api_tmpT5KLPC0H_14(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }
}
// api_tmpT5KLPC0H_14
