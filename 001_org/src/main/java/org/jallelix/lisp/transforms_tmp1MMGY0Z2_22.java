/*
 * Rewrites a call form (FCDB::TABLE-FIELDS instance) into (SYSTEM::STRUCTURE-REF (THE FCDB::TABLE
 * instance) 1), which reads slot 1 directly. Exactly one argument is required; with any other
 * count the form is returned unchanged. The slot index matches the reader built for TABLE-FIELDS
 * in _20 and the writer produced by _24.
 */
package org.jallelix.lisp;

public final class transforms_tmp1MMGY0Z2_22 extends CompiledPrimitive
{
    static final Symbol LENGTH_SYMBOL;
    static final Symbol LIST_SYMBOL;
    static final Symbol ARG_COUNT_ERROR_SYMBOL;
    static final Symbol KIND_KEYWORD;
    static final Symbol DEFMACRO_SYMBOL;
    static final Symbol NAME_KEYWORD;
    static final Symbol TABLE_FIELDS_SYMBOL;
    static final Symbol ARGUMENT_KEYWORD;
    static final Symbol LAMBDA_LIST_KEYWORD;
    static final LispObject INSTANCE_LIST;
    static final Symbol MINIMUM_KEYWORD;
    static final LispInteger ONE;
    static final Symbol MAXIMUM_KEYWORD;
    static final Symbol STRUCTURE_REF_SYMBOL;
    static final Symbol THE_SYMBOL;
    static final Symbol TABLE_SYMBOL;

    @Override
    public final LispObject execute(final LispObject lispObject) {
        final LispThread lispThread = LispThread.currentThread();
        // The cdr of the form lists only its arguments. (TABLE-FIELDS tb) gives length 1 and
        // passes, while (TABLE-FIELDS) and (TABLE-FIELDS a b) take the fallback path.
        if (((Fixnum)lispThread.execute(transforms_tmp1MMGY0Z2_22.LENGTH_SYMBOL, lispObject.cdr())).value != 1) {
            // Wrong argument count: the form is returned untransformed
            lispThread.execute(transforms_tmp1MMGY0Z2_22.LIST_SYMBOL, new LispObject[] { transforms_tmp1MMGY0Z2_22.ARG_COUNT_ERROR_SYMBOL, transforms_tmp1MMGY0Z2_22.KIND_KEYWORD, transforms_tmp1MMGY0Z2_22.DEFMACRO_SYMBOL, transforms_tmp1MMGY0Z2_22.NAME_KEYWORD, transforms_tmp1MMGY0Z2_22.TABLE_FIELDS_SYMBOL, transforms_tmp1MMGY0Z2_22.ARGUMENT_KEYWORD, lispObject.cdr(), transforms_tmp1MMGY0Z2_22.LAMBDA_LIST_KEYWORD, transforms_tmp1MMGY0Z2_22.INSTANCE_LIST, transforms_tmp1MMGY0Z2_22.MINIMUM_KEYWORD, transforms_tmp1MMGY0Z2_22.ONE, transforms_tmp1MMGY0Z2_22.MAXIMUM_KEYWORD, transforms_tmp1MMGY0Z2_22.ONE });
            // Resets the thread's multiple values so that only the returned form counts as the
            // result.
            lispThread._values = null;
            return lispObject;
        }
        // Example: (TABLE-FIELDS tb) becomes (STRUCTURE-REF (THE TABLE tb) 1). The shared ONE
        // constant serves both as the expected argument count above and as the slot index here.
        return new Cons(transforms_tmp1MMGY0Z2_22.STRUCTURE_REF_SYMBOL, new Cons(new Cons(transforms_tmp1MMGY0Z2_22.THE_SYMBOL, new Cons(transforms_tmp1MMGY0Z2_22.TABLE_SYMBOL, new Cons(lispObject.cadr()))), new Cons(transforms_tmp1MMGY0Z2_22.ONE)));
    }

    public transforms_tmp1MMGY0Z2_22() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#14?)"));
    }

    static {
        LENGTH_SYMBOL = Symbol.LENGTH;
        LIST_SYMBOL = Symbol.LIST;
        ARG_COUNT_ERROR_SYMBOL = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
        KIND_KEYWORD = Lisp.internKeyword("KIND");
        DEFMACRO_SYMBOL = Symbol.DEFMACRO;
        NAME_KEYWORD = Keyword.NAME;
        TABLE_FIELDS_SYMBOL = Lisp.internInPackage("TABLE-FIELDS", "FCDB");
        ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");
        LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");
        INSTANCE_LIST = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
        MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");
        ONE = Fixnum.constants[1];
        MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");
        STRUCTURE_REF_SYMBOL = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
        THE_SYMBOL = Symbol.THE;
        TABLE_SYMBOL = Lisp.internInPackage("TABLE", "FCDB");
    }
}
