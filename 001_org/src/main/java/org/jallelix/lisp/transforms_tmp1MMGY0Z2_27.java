/*
 * Rewrites a call form (FCDB::TABLE-KEY instance) into (SYSTEM::STRUCTURE-REF (THE FCDB::TABLE
 * instance) 2), a direct read of slot 2. Exactly one argument is required; any other count returns
 * the form itself. The index agrees with the reader installed by _25 and the writer produced by
 * _29.
 */
package org.jallelix.lisp;

public final class transforms_tmp1MMGY0Z2_27 extends CompiledPrimitive
{
    static final Symbol LENGTH_SYMBOL;
    static final Symbol LIST_SYMBOL;
    static final Symbol ARG_COUNT_ERROR_SYMBOL;
    static final Symbol KIND_KEYWORD;
    static final Symbol DEFMACRO_SYMBOL;
    static final Symbol NAME_KEYWORD;
    static final Symbol TABLE_KEY_SYMBOL;
    static final Symbol ARGUMENT_KEYWORD;
    static final Symbol LAMBDA_LIST_KEYWORD;
    static final LispObject INSTANCE_LIST;
    static final Symbol MINIMUM_KEYWORD;
    static final LispInteger ONE;
    static final Symbol MAXIMUM_KEYWORD;
    static final Symbol STRUCTURE_REF_SYMBOL;
    static final Symbol THE_SYMBOL;
    static final Symbol TABLE_SYMBOL;
    static final LispInteger TWO;

    @Override
    public final LispObject execute(final LispObject lispObject) {
        final LispThread lispThread = LispThread.currentThread();
        // The form's cdr holds just the arguments. (TABLE-KEY tb) has length 1 and is rewritten;
        // (TABLE-KEY) with none falls back.
        if (((Fixnum)lispThread.execute(transforms_tmp1MMGY0Z2_27.LENGTH_SYMBOL, lispObject.cdr())).value != 1) {
            // Wrong argument count: the form is returned untransformed
            lispThread.execute(transforms_tmp1MMGY0Z2_27.LIST_SYMBOL, new LispObject[] { transforms_tmp1MMGY0Z2_27.ARG_COUNT_ERROR_SYMBOL, transforms_tmp1MMGY0Z2_27.KIND_KEYWORD, transforms_tmp1MMGY0Z2_27.DEFMACRO_SYMBOL, transforms_tmp1MMGY0Z2_27.NAME_KEYWORD, transforms_tmp1MMGY0Z2_27.TABLE_KEY_SYMBOL, transforms_tmp1MMGY0Z2_27.ARGUMENT_KEYWORD, lispObject.cdr(), transforms_tmp1MMGY0Z2_27.LAMBDA_LIST_KEYWORD, transforms_tmp1MMGY0Z2_27.INSTANCE_LIST, transforms_tmp1MMGY0Z2_27.MINIMUM_KEYWORD, transforms_tmp1MMGY0Z2_27.ONE, transforms_tmp1MMGY0Z2_27.MAXIMUM_KEYWORD, transforms_tmp1MMGY0Z2_27.ONE });
            // Clears the thread's multiple-value slot so nothing from the LIST call is returned
            // alongside the form.
            lispThread._values = null;
            return lispObject;
        }
        // Example: (TABLE-KEY tb) becomes (STRUCTURE-REF (THE TABLE tb) 2). Here TWO is the slot
        // index, while ONE above is the required argument count.
        return new Cons(transforms_tmp1MMGY0Z2_27.STRUCTURE_REF_SYMBOL, new Cons(new Cons(transforms_tmp1MMGY0Z2_27.THE_SYMBOL, new Cons(transforms_tmp1MMGY0Z2_27.TABLE_SYMBOL, new Cons(lispObject.cadr()))), new Cons(transforms_tmp1MMGY0Z2_27.TWO)));
    }

    public transforms_tmp1MMGY0Z2_27() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#16?)"));
    }

    static {
        LENGTH_SYMBOL = Symbol.LENGTH;
        LIST_SYMBOL = Symbol.LIST;
        ARG_COUNT_ERROR_SYMBOL = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
        KIND_KEYWORD = Lisp.internKeyword("KIND");
        DEFMACRO_SYMBOL = Symbol.DEFMACRO;
        NAME_KEYWORD = Keyword.NAME;
        TABLE_KEY_SYMBOL = Lisp.internInPackage("TABLE-KEY", "FCDB");
        ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");
        LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");
        INSTANCE_LIST = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
        MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");
        ONE = Fixnum.constants[1];
        MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");
        STRUCTURE_REF_SYMBOL = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
        THE_SYMBOL = Symbol.THE;
        TABLE_SYMBOL = Lisp.internInPackage("TABLE", "FCDB");
        TWO = Fixnum.constants[2];
    }
}
