/*
 * Filter closure used by _17. For a TABLE it returns the MEMBER tail of the table's slot 0 value
 * within the list in closure cell 0, compared with EQUAL so strings match by content. A NIL result
 * makes REMOVE-IF-NOT drop the table.
 */
package org.jallelix.lisp;

public final class serialization_tmpR5PXBQ9V_18 extends CompiledClosure
{
    static LispObject EQUAL_FUNCTION;
    static final Symbol REQUIRE_TYPE_SYMBOL;
    static final Symbol MEMBER_SYMBOL = Symbol.MEMBER;
    static final Symbol TABLE_SYMBOL;
    static final Symbol TEST_KEYWORD;

    public serialization_tmpR5PXBQ9V_18() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private serialization_tmpR5PXBQ9V_18(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
        // EQUAL's function is resolved at construction and stored in a static field shared by all
        // instances.
        serialization_tmpR5PXBQ9V_18.EQUAL_FUNCTION = Symbol.EQUAL.getSymbolFunctionOrDie().resolve();
    }

    @Override
    public final LispObject execute(final LispObject lispObject) {
        final LispThread currentThread = LispThread.currentThread();
        final ClosureBinding[] ctx = this.ctx;
        final Symbol member_SYMBOL = serialization_tmpR5PXBQ9V_18.MEMBER_SYMBOL;
        currentThread.execute(REQUIRE_TYPE_SYMBOL, lispObject, TABLE_SYMBOL);
        // With slot 0 "logs" and cell 0 ("users" "logs"), this returns ("logs"), which counts as
        // true.
        return currentThread.execute(member_SYMBOL, lispObject.getSlotValue_0(), ctx[0].value, TEST_KEYWORD, EQUAL_FUNCTION);
    }

    static {
        REQUIRE_TYPE_SYMBOL = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
        TABLE_SYMBOL = Lisp.internInPackage("TABLE", "FCDB");
        TEST_KEYWORD = Keyword.TEST;
    }
}
