/*
 * Rewrites a call form of (SETF TABLE-KEY) into a direct write of slot 2 of an FCDB::TABLE. With
 * exactly two arguments, the value and then the instance, it returns (SYSTEM::STRUCTURE-SET (THE
 * FCDB::TABLE instance) 2 value). With any other count it returns the form untouched. _28
 * registers this transform, and slot 2 is the one read for TABLE-KEY by _25 and _27.
 */
package org.jallelix.lisp;

public final class transforms_tmp1MMGY0Z2_29 extends CompiledPrimitive
{
    static final Symbol LENGTH_SYMBOL;
    static final Symbol LIST_SYMBOL;
    static final Symbol ARG_COUNT_ERROR_SYMBOL;
    static final Symbol KIND_KEYWORD;
    static final Symbol DEFMACRO_SYMBOL;
    static final Symbol NAME_KEYWORD;
    static final LispObject SETF_TABLE_KEY;
    static final Symbol ARGUMENT_KEYWORD;
    static final Symbol LAMBDA_LIST_KEYWORD;
    static final LispObject VALUE_INSTANCE_LIST;
    static final Symbol MINIMUM_KEYWORD;
    static final LispInteger TWO;
    static final Symbol MAXIMUM_KEYWORD;
    static final Symbol STRUCTURE_SET_SYMBOL;
    static final Symbol THE_SYMBOL;
    static final Symbol TABLE_SYMBOL;

    @Override
    public final LispObject execute(final LispObject lispObject) {
        final LispThread lispThread = LispThread.currentThread();
        // The count covers only the arguments. ((SETF TABLE-KEY) k tb) has two and is rewritten;
        // any other number falls back.
        if (((Fixnum)lispThread.execute(transforms_tmp1MMGY0Z2_29.LENGTH_SYMBOL, lispObject.cdr())).value != 2) {
            // Wrong argument count: the form is returned untransformed
            lispThread.execute(transforms_tmp1MMGY0Z2_29.LIST_SYMBOL, new LispObject[] { transforms_tmp1MMGY0Z2_29.ARG_COUNT_ERROR_SYMBOL, transforms_tmp1MMGY0Z2_29.KIND_KEYWORD, transforms_tmp1MMGY0Z2_29.DEFMACRO_SYMBOL, transforms_tmp1MMGY0Z2_29.NAME_KEYWORD, transforms_tmp1MMGY0Z2_29.SETF_TABLE_KEY, transforms_tmp1MMGY0Z2_29.ARGUMENT_KEYWORD, lispObject.cdr(), transforms_tmp1MMGY0Z2_29.LAMBDA_LIST_KEYWORD, transforms_tmp1MMGY0Z2_29.VALUE_INSTANCE_LIST, transforms_tmp1MMGY0Z2_29.MINIMUM_KEYWORD, transforms_tmp1MMGY0Z2_29.TWO, transforms_tmp1MMGY0Z2_29.MAXIMUM_KEYWORD, transforms_tmp1MMGY0Z2_29.TWO });
            // Clears multiple values left by the LIST call so the original form comes back as the
            // only value.
            lispThread._values = null;
            return lispObject;
        }
        // The first argument is the value to store. The instance is the second, taken through
        // cdr().cadr() in the next statement.
        final LispObject cadr = lispObject.cadr();
        // Example: ((SETF TABLE-KEY) k tb) becomes (STRUCTURE-SET (THE TABLE tb) 2 k). TWO here is
        // the slot index, and it happens to equal the required argument count checked above.
        return new Cons(transforms_tmp1MMGY0Z2_29.STRUCTURE_SET_SYMBOL, new Cons(new Cons(transforms_tmp1MMGY0Z2_29.THE_SYMBOL, new Cons(transforms_tmp1MMGY0Z2_29.TABLE_SYMBOL, new Cons(lispObject.cdr().cadr()))), new Cons(transforms_tmp1MMGY0Z2_29.TWO, new Cons(cadr))));
    }

    public transforms_tmp1MMGY0Z2_29() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#17?)"));
    }

    static {
        LENGTH_SYMBOL = Symbol.LENGTH;
        LIST_SYMBOL = Symbol.LIST;
        ARG_COUNT_ERROR_SYMBOL = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
        KIND_KEYWORD = Lisp.internKeyword("KIND");
        DEFMACRO_SYMBOL = Symbol.DEFMACRO;
        NAME_KEYWORD = Keyword.NAME;
        SETF_TABLE_KEY = Lisp.readObjectFromString("(SETF TABLE-KEY)");
        ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");
        LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");
        VALUE_INSTANCE_LIST = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
        MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");
        TWO = Fixnum.constants[2];
        MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");
        STRUCTURE_SET_SYMBOL = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
        THE_SYMBOL = Symbol.THE;
        TABLE_SYMBOL = Lisp.internInPackage("TABLE", "FCDB");
    }
}
