/*
 * Rename closure that _17 applies to one TABLE. It searches the sequence in closure cell 1 for an
 * element whose CADAR is EQUAL to the table's slot 0 value, and stores the match in cell 2. It
 * then calls TABLE-RENAMED with the table, a CONSTANTLY function returning the match's CAAR, and a
 * _20 closure that maps further names through the same match.
 */
package org.jallelix.lisp;

public final class serialization_tmpR5PXBQ9V_19 extends CompiledClosure
{
    static LispObject EQUAL_FUNCTION;
    static LispObject CADAR_FUNCTION;
    static final Symbol REQUIRE_TYPE_SYMBOL = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol TABLE_SYMBOL;
    static final Symbol LIST_FIND_SYMBOL;
    static final Symbol VECTOR_FIND_SYMBOL;
    static final Symbol TABLE_RENAMED_SYMBOL;
    static final Symbol LENGTH_SYMBOL;
    static final LispObject RASSOC_CAR_FUNCTION;
    static final Symbol CONSTANTLY_SYMBOL;
    static final Symbol CAAR_SYMBOL;
    static final LispInteger ZERO;

    public serialization_tmpR5PXBQ9V_19() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private serialization_tmpR5PXBQ9V_19(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
        serialization_tmpR5PXBQ9V_19.EQUAL_FUNCTION = Symbol.EQUAL.getSymbolFunctionOrDie().resolve();
        serialization_tmpR5PXBQ9V_19.CADAR_FUNCTION = Symbol.CADAR.getSymbolFunctionOrDie().resolve();
    }

    @Override
    public final LispObject execute(final LispObject lispObject) {
        final LispThread currentThread = LispThread.currentThread();
        final ClosureBinding[] array = new ClosureBinding[3];
        // Copying ctx keeps the write to cell 2 private to this call, so repeated calls from _17's
        // loop do not share matches through the creator's array.
        System.arraycopy(this.ctx, 0, array, 0, 3);
        final ClosureBinding[] array2 = array;
        currentThread.execute(REQUIRE_TYPE_SYMBOL, lispObject, TABLE_SYMBOL);
        final LispObject slotValue_0 = lispObject.getSlotValue_0();
        final LispObject value = array2[1].value;
        LispObject lispObject2;
        // Lists go to LIST-FIND* and everything else to VECTOR-FIND*. Both get the name, the
        // sequence, EQUAL, start 0, the sequence's LENGTH and CADAR.
        if (value.listp()) {
            lispObject2 = currentThread.execute(LIST_FIND_SYMBOL, slotValue_0, value, Lisp.NIL, EQUAL_FUNCTION, Lisp.NIL, ZERO, currentThread.execute(LENGTH_SYMBOL, value), CADAR_FUNCTION);
        }
        else {
            lispObject2 = currentThread.execute(VECTOR_FIND_SYMBOL, slotValue_0, value, Lisp.NIL, EQUAL_FUNCTION, Lisp.NIL, ZERO, currentThread.execute(LENGTH_SYMBOL, value), CADAR_FUNCTION);
        }
        // An element (("accounts" "users") ...) matches a table named "users" because its CADAR is
        // "users", and its CAAR "accounts" becomes the CONSTANTLY value. With no match, cell 2
        // holds NIL, CAAR gives NIL, and the CONSTANTLY function returns NIL.
        array2[2] = new ClosureBinding(lispObject2);
        final Symbol table_RENAMED_SYMBOL = serialization_tmpR5PXBQ9V_19.TABLE_RENAMED_SYMBOL;
        final LispObject execute = currentThread.execute(CONSTANTLY_SYMBOL, currentThread.execute(CAAR_SYMBOL, array2[2].value));
        final CompiledClosure closure = (CompiledClosure) serialization_tmpR5PXBQ9V_19.RASSOC_CAR_FUNCTION;
        final ClosureBinding[] array3 = new ClosureBinding[3];
        // _20 receives a copy that includes cell 2, so it reads this call's match.
        System.arraycopy(array2, 0, array3, 0, 3);
        return currentThread.execute(table_RENAMED_SYMBOL, lispObject, execute, Lisp.makeCompiledClosure(closure, array3));
    }

    static {
        TABLE_SYMBOL = Lisp.internInPackage("TABLE", "FCDB");
        LIST_FIND_SYMBOL = Lisp.internInPackage("LIST-FIND*", "SYSTEM");
        ZERO = Fixnum.constants[0];
        LENGTH_SYMBOL = Symbol.LENGTH;
        VECTOR_FIND_SYMBOL = Lisp.internInPackage("VECTOR-FIND*", "SYSTEM");
        TABLE_RENAMED_SYMBOL = Lisp.internInPackage("TABLE-RENAMED", "FCDB");
        CONSTANTLY_SYMBOL = Symbol.CONSTANTLY;
        CAAR_SYMBOL = Symbol.CAAR;
        RASSOC_CAR_FUNCTION = new serialization_tmpR5PXBQ9V_20();
    }
}
