/*
 * Name-mapping closure that _19 passes to TABLE-RENAMED. It treats the second element of the match
 * in closure cell 2 as an association list. It returns the key of the first entry whose value list
 * starts with an item EQUAL to the argument.
 */
package org.jallelix.lisp;

public final class serialization_tmpR5PXBQ9V_20 extends CompiledClosure
{
    static LispObject EQUAL_FUNCTION;
    static LispObject CAR_FUNCTION;
    static final Symbol RASSOC_SYMBOL = Symbol.RASSOC;
    static final Symbol TEST_KEYWORD;
    static final Symbol KEY_KEYWORD;

    public serialization_tmpR5PXBQ9V_20() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private serialization_tmpR5PXBQ9V_20(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
        // CAR and EQUAL are resolved when an instance is built and kept in static fields.
        serialization_tmpR5PXBQ9V_20.CAR_FUNCTION = Symbol.CAR.getSymbolFunctionOrDie().resolve();
        serialization_tmpR5PXBQ9V_20.EQUAL_FUNCTION = Symbol.EQUAL.getSymbolFunctionOrDie().resolve();
    }

    @Override
    public final LispObject execute(final LispObject lispObject) {
        final LispThread currentThread = LispThread.currentThread();
        final ClosureBinding[] ctx = this.ctx;
        final Symbol rassoc_SYMBOL = serialization_tmpR5PXBQ9V_20.RASSOC_SYMBOL;
        // With a second element (("new_id" "id")), argument "id" returns "new_id". An unknown
        // name, or a NIL match, gives NIL, because RASSOC then returns NIL and CAR of NIL is NIL.
        final LispObject cadr = ctx[2].value.cadr();
        final LispObject execute = currentThread.execute(rassoc_SYMBOL, lispObject, cadr, KEY_KEYWORD, CAR_FUNCTION, TEST_KEYWORD, EQUAL_FUNCTION);
        currentThread._values = null;
        return execute.car();
    }

    static {
        KEY_KEYWORD = Keyword.KEY;
        TEST_KEYWORD = Keyword.TEST;
    }
}
