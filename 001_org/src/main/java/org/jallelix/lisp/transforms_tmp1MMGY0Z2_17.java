/*
 * Source transform for TABLE-NAME, registered by transforms_tmp1MMGY0Z2_16. A call with exactly
 * one argument is rewritten into a direct STRUCTURE-REF of slot 0 of a TABLE, the same slot used
 * by the reader from transforms_tmp1MMGY0Z2_15. Only the argument count is checked, using LENGTH
 * of the forms after the operator; the operator itself is ignored.
 */
package org.jallelix.lisp;

public final class transforms_tmp1MMGY0Z2_17 extends CompiledPrimitive
{
    static final Symbol LIST_SYMBOL = Symbol.LIST;
    static final Symbol ARG_COUNT_ERROR_SYMBOL =
        Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol KIND_KEYWORD = Lisp.internKeyword("KIND");
    static final Symbol DEFMACRO_SYMBOL = Symbol.DEFMACRO;
    static final Symbol NAME_KEYWORD = Keyword.NAME;
    static final Symbol TABLE_NAME_SYMBOL =
        Lisp.internInPackage("TABLE-NAME", "FCDB");
    static final Symbol ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");
    static final Symbol LAMBDA_LIST_KEYWORD =
        Lisp.internKeyword("LAMBDA-LIST");
    static final LispObject INSTANCE_LAMBDA_LIST =
        Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
    static final Symbol MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");
    static final LispInteger ARG_COUNT_LIMIT = Fixnum.constants[1];
    static final Symbol MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");
    static final Symbol STRUCTURE_REF_SYMBOL =
        Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
    static final Symbol THE_SYMBOL = Symbol.THE;
    static final Symbol TABLE_SYMBOL = Lisp.internInPackage("TABLE", "FCDB");
    /**
     * The slot index read by the expansion; it has to stay equal to the index given to
     * MAKE-STRUCTURE-READER for TABLE-NAME, or transformed and untransformed calls read different
     * slots.
     */
    static final LispInteger FIRST_INDEX = Fixnum.constants[0];

    static final Symbol LENGTH_SYMBOL = Symbol.LENGTH;

// Source transform for TABLE-NAME:
//
//   (table-name instance) => (structure-ref (the table instance) 0)
//
// With a wrong argument count the form is returned unchanged.

    public final LispObject execute(final LispObject form) {
        final LispThread thread = LispThread.currentThread();
        // (table-name x) has cdr (x), of length 1, and takes the rewrite; (table-name) and
        // (table-name x y) have lengths 0 and 2 and fall through.
        if (((Fixnum) thread.execute(LENGTH_SYMBOL, form.cdr())).value!= 1) {
            final Symbol LIST_SYMBOL2 = LIST_SYMBOL;
            final Symbol ARG_COUNT_ERROR_SYMBOL2 = ARG_COUNT_ERROR_SYMBOL;
            final Symbol KIND_KEYWORD2 = KIND_KEYWORD;
            final Symbol DEFMACRO_SYMBOL2 = DEFMACRO_SYMBOL;
            final Symbol NAME_KEYWORD2 = NAME_KEYWORD;
            final Symbol TABLE_NAME_SYMBOL2 = TABLE_NAME_SYMBOL;
            final Symbol ARGUMENT_KEYWORD2 = ARGUMENT_KEYWORD;
            final LispObject FORM2 = form.cdr();
            final Symbol LAMBDA_LIST_KEYWORD2 = LAMBDA_LIST_KEYWORD;
            final LispObject INSTANCE_LAMBDA_LIST2 = INSTANCE_LAMBDA_LIST;
            final Symbol MINIMUM_KEYWORD2 = MINIMUM_KEYWORD;
            final LispInteger ONE = ARG_COUNT_LIMIT;
            final Symbol MAXIMUM_KEYWORD2 = MAXIMUM_KEYWORD;
            final LispInteger ONE_2 = ARG_COUNT_LIMIT;
            // Thirteen slots: ARG-COUNT-ERROR followed by six keyword and value pairs. They give
            // DEFMACRO as the kind, TABLE-NAME as the name, the arguments received, the lambda
            // list (INSTANCE), and 1 as both minimum and maximum.
            final LispObject listArgs[] = new LispObject[13];
            listArgs[0] = ARG_COUNT_ERROR_SYMBOL2;
            listArgs[1] = KIND_KEYWORD2;
            listArgs[2] = DEFMACRO_SYMBOL2;
            listArgs[3] = NAME_KEYWORD2;
            listArgs[4] = TABLE_NAME_SYMBOL2;
            listArgs[5] = ARGUMENT_KEYWORD2;
            listArgs[6] = FORM2;
            listArgs[7] = LAMBDA_LIST_KEYWORD2;
            listArgs[8] = INSTANCE_LAMBDA_LIST2;
            listArgs[9] = MINIMUM_KEYWORD2;
            listArgs[10] = ONE;
            listArgs[11] = MAXIMUM_KEYWORD2;
            listArgs[12] = ONE_2;
            thread.execute(LIST_SYMBOL2, listArgs);
            // Clears the values from LIST so that only the unchanged form is returned.
            thread._values = null;
            return form;
        }
        // The single argument may be any form, not only a variable, and it appears exactly once in
        // the expansion.
        final LispObject table = form.cadr();
        // Only the outer conses and the THE list are new; the argument form is shared with the
        // input, so (table-name tb) becomes (structure-ref (the table tb) 0) holding the same tb
        // object.
        return new Cons(STRUCTURE_REF_SYMBOL,
                        new Cons((new Cons(THE_SYMBOL,
                                 new Cons(TABLE_SYMBOL, (new Cons(table))))),
                                 (new Cons(FIRST_INDEX))));
    }

    public transforms_tmp1MMGY0Z2_17() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#12?)"));
    }
}
