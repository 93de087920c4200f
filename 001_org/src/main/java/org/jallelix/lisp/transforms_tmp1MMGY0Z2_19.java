/*
 * Rewrites a call form of the setf function (SETF TABLE-NAME) into a direct structure slot write.
 * The form's arguments are counted first. With exactly two arguments, the new value and the
 * instance, it returns (SYSTEM::STRUCTURE-SET (THE FCDB::TABLE instance) 0 value), so slot 0 of a
 * TABLE is written without a function call. With any other count it hands back the form it
 * received. The primitive in _18 registers an instance of this class.
 */
package org.jallelix.lisp;

public final class transforms_tmp1MMGY0Z2_19 extends CompiledPrimitive
{
    static final Symbol LENGTH_SYMBOL;
    static final Symbol LIST_SYMBOL;
    static final Symbol ARG_COUNT_ERROR_SYMBOL;
    static final Symbol KIND_KEYWORD;
    static final Symbol DEFMACRO_SYMBOL;
    static final Symbol NAME_KEYWORD;
    static final LispObject SETF_TABLE_NAME;
    static final Symbol ARGUMENT_KEYWORD;
    static final Symbol LAMBDA_LIST_KEYWORD;
    static final LispObject VALUE_INSTANCE_LIST;
    static final Symbol MINIMUM_KEYWORD;
    static final LispInteger TWO;
    static final Symbol MAXIMUM_KEYWORD;
    static final Symbol STRUCTURE_SET_SYMBOL;
    static final Symbol THE_SYMBOL;
    static final Symbol TABLE_SYMBOL;
    static final LispInteger ZERO;

    @Override
    public final LispObject execute(final LispObject lispObject) {
        final LispThread lispThread = LispThread.currentThread();
        // lispObject is the whole form, so its cdr holds only the arguments; the cast relies on
        // LENGTH answering with a Fixnum. For ((SETF TABLE-NAME) v tb) the length is 2 and the
        // rewrite goes ahead.
        if (((Fixnum)lispThread.execute(transforms_tmp1MMGY0Z2_19.LENGTH_SYMBOL, lispObject.cdr())).value != 2) {
            // Wrong argument count: the form is returned untransformed
            lispThread.execute(transforms_tmp1MMGY0Z2_19.LIST_SYMBOL, new LispObject[] { transforms_tmp1MMGY0Z2_19.ARG_COUNT_ERROR_SYMBOL, transforms_tmp1MMGY0Z2_19.KIND_KEYWORD, transforms_tmp1MMGY0Z2_19.DEFMACRO_SYMBOL, transforms_tmp1MMGY0Z2_19.NAME_KEYWORD, transforms_tmp1MMGY0Z2_19.SETF_TABLE_NAME, transforms_tmp1MMGY0Z2_19.ARGUMENT_KEYWORD, lispObject.cdr(), transforms_tmp1MMGY0Z2_19.LAMBDA_LIST_KEYWORD, transforms_tmp1MMGY0Z2_19.VALUE_INSTANCE_LIST, transforms_tmp1MMGY0Z2_19.MINIMUM_KEYWORD, transforms_tmp1MMGY0Z2_19.TWO, transforms_tmp1MMGY0Z2_19.MAXIMUM_KEYWORD, transforms_tmp1MMGY0Z2_19.TWO });
            // Clears the thread's multiple-value slot so that no values left over from the LIST
            // call travel with the returned form.
            lispThread._values = null;
            return lispObject;
        }
        // The first argument is the new value. The second, reached through cdr().cadr(), is the
        // instance; this order matches the (VALUE INSTANCE) lambda list above.
        final LispObject cadr = lispObject.cadr();
        // Example: ((SETF TABLE-NAME) v tb) becomes (STRUCTURE-SET (THE TABLE tb) 0 v). THE
        // declares the instance type, the slot index comes next, and the value is placed last.
        // Each single-argument Cons ends its list with NIL.
        return new Cons(transforms_tmp1MMGY0Z2_19.STRUCTURE_SET_SYMBOL, new Cons(new Cons(transforms_tmp1MMGY0Z2_19.THE_SYMBOL, new Cons(transforms_tmp1MMGY0Z2_19.TABLE_SYMBOL, new Cons(lispObject.cdr().cadr()))), new Cons(transforms_tmp1MMGY0Z2_19.ZERO, new Cons(cadr))));
    }

    public transforms_tmp1MMGY0Z2_19() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#13?)"));
    }

    static {
        LENGTH_SYMBOL = Symbol.LENGTH;
        LIST_SYMBOL = Symbol.LIST;
        ARG_COUNT_ERROR_SYMBOL = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
        KIND_KEYWORD = Lisp.internKeyword("KIND");
        DEFMACRO_SYMBOL = Symbol.DEFMACRO;
        NAME_KEYWORD = Keyword.NAME;
        SETF_TABLE_NAME = Lisp.readObjectFromString("(SETF TABLE-NAME)");
        ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");
        LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");
        VALUE_INSTANCE_LIST = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
        MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");
        TWO = Fixnum.constants[2];
        MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");
        STRUCTURE_SET_SYMBOL = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
        THE_SYMBOL = Symbol.THE;
        TABLE_SYMBOL = Lisp.internInPackage("TABLE", "FCDB");
        ZERO = Fixnum.constants[0];
    }
}
