/*
 * Turns one FIELD into a column definition string. After the type check it reads the field's slot
 * 0 and slot 1 and formats them with the _15 function into a fresh string; slot values "id" and
 * "INTEGER" give "id INTEGER". _13 calls it once per column.
 */
package org.jallelix.lisp;

public final class serialization_tmpR5PXBQ9V_14 extends CompiledPrimitive
{
    static final Symbol FORMAT_SYMBOL = Symbol.FORMAT;
    static final LispObject FIELD_WRITER_FUNCTION;
    static final Symbol REQUIRE_TYPE_SYMBOL;
    static final Symbol FIELD_SYMBOL;

    public serialization_tmpR5PXBQ9V_14() {
        super(Lisp.NIL, Lisp.readObjectFromString("(FIELD)"));
    }

    @Override
    public final LispObject execute(LispObject field) {
        LispThread currentThread = LispThread.currentThread();
        Symbol format = serialization_tmpR5PXBQ9V_14.FORMAT_SYMBOL;
        LispObject t = Lisp.NIL;
        final LispObject f = serialization_tmpR5PXBQ9V_14.FIELD_WRITER_FUNCTION;
        // The type check is repeated before each of the two direct slot reads.
        currentThread.execute(REQUIRE_TYPE_SYMBOL, field, FIELD_SYMBOL);
        final LispObject name = field.getSlotValue_0();
        currentThread.execute(REQUIRE_TYPE_SYMBOL, field, FIELD_SYMBOL);
        return currentThread.execute(format, t, f, name, field.getSlotValue_1());
    }

    static {
        FIELD_WRITER_FUNCTION = new serialization_tmpR5PXBQ9V_15();
        REQUIRE_TYPE_SYMBOL = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
        FIELD_SYMBOL = Lisp.internInPackage("FIELD", "FCDB");
    }
}
