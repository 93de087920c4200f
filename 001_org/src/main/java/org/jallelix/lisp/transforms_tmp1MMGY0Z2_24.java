/*
 * Rewrites a call form of (SETF TABLE-FIELDS) into a direct write of slot 1 of an FCDB::TABLE.
 * With exactly two arguments, the value and then the instance, it returns (SYSTEM::STRUCTURE-SET
 * (THE FCDB::TABLE instance) 1 value). With any other count it returns the original form. Slot 1
 * is the same slot that _20 and _22 read for TABLE-FIELDS, and _23 registers this transform.
 */
package org.jallelix.lisp;

public final class transforms_tmp1MMGY0Z2_24 extends CompiledPrimitive
{
    static final Symbol LENGTH_SYMBOL;
    static final Symbol LIST_SYMBOL;
    static final Symbol ARG_COUNT_ERROR_SYMBOL;
    static final Symbol KIND_KEYWORD;
    static final Symbol DEFMACRO_SYMBOL;
    static final Symbol NAME_KEYWORD;
    static final LispObject SETF_TABLE_FIELDS;
    static final Symbol ARGUMENT_KEYWORD;
    static final Symbol LAMBDA_LIST_KEYWORD;
    static final LispObject VALUE_INSTANCE_LIST;
    static final Symbol MINIMUM_KEYWORD;
    static final LispInteger TWO;
    static final Symbol MAXIMUM_KEYWORD;
    static final Symbol STRUCTURE_SET_SYMBOL;
    static final Symbol THE_SYMBOL;
    static final Symbol TABLE_SYMBOL;
    static final LispInteger ONE;

    @Override
    public final LispObject execute(final LispObject lispObject) {
        final LispThread lispThread = LispThread.currentThread();
        // Only the arguments after the operator are counted. ((SETF TABLE-FIELDS) f tb) has two
        // and is rewritten; a call with one or three arguments takes the fallback path.
        if (((Fixnum)lispThread.execute(transforms_tmp1MMGY0Z2_24.LENGTH_SYMBOL, lispObject.cdr())).value != 2) {
            // Wrong argument count: the form is returned untransformed
            lispThread.execute(transforms_tmp1MMGY0Z2_24.LIST_SYMBOL, new LispObject[] { transforms_tmp1MMGY0Z2_24.ARG_COUNT_ERROR_SYMBOL, transforms_tmp1MMGY0Z2_24.KIND_KEYWORD, transforms_tmp1MMGY0Z2_24.DEFMACRO_SYMBOL, transforms_tmp1MMGY0Z2_24.NAME_KEYWORD, transforms_tmp1MMGY0Z2_24.SETF_TABLE_FIELDS, transforms_tmp1MMGY0Z2_24.ARGUMENT_KEYWORD, lispObject.cdr(), transforms_tmp1MMGY0Z2_24.LAMBDA_LIST_KEYWORD, transforms_tmp1MMGY0Z2_24.VALUE_INSTANCE_LIST, transforms_tmp1MMGY0Z2_24.MINIMUM_KEYWORD, transforms_tmp1MMGY0Z2_24.TWO, transforms_tmp1MMGY0Z2_24.MAXIMUM_KEYWORD, transforms_tmp1MMGY0Z2_24.TWO });
            // Clears leftover multiple values from the LIST call so the unchanged form is returned
            // as a single value.
            lispThread._values = null;
            return lispObject;
        }
        // The value comes first in the argument list. The instance follows it, which is why it is
        // fetched through cdr().cadr() below.
        final LispObject cadr = lispObject.cadr();
        // Example: ((SETF TABLE-FIELDS) f tb) becomes (STRUCTURE-SET (THE TABLE tb) 1 f). The
        // arguments are reordered so the instance and slot index precede the value being stored.
        return new Cons(transforms_tmp1MMGY0Z2_24.STRUCTURE_SET_SYMBOL, new Cons(new Cons(transforms_tmp1MMGY0Z2_24.THE_SYMBOL, new Cons(transforms_tmp1MMGY0Z2_24.TABLE_SYMBOL, new Cons(lispObject.cdr().cadr()))), new Cons(transforms_tmp1MMGY0Z2_24.ONE, new Cons(cadr))));
    }

    public transforms_tmp1MMGY0Z2_24() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#15?)"));
    }

    static {
        LENGTH_SYMBOL = Symbol.LENGTH;
        LIST_SYMBOL = Symbol.LIST;
        ARG_COUNT_ERROR_SYMBOL = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
        KIND_KEYWORD = Lisp.internKeyword("KIND");
        DEFMACRO_SYMBOL = Symbol.DEFMACRO;
        NAME_KEYWORD = Keyword.NAME;
        SETF_TABLE_FIELDS = Lisp.readObjectFromString("(SETF TABLE-FIELDS)");
        ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");
        LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");
        VALUE_INSTANCE_LIST = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
        MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");
        TWO = Fixnum.constants[2];
        MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");
        STRUCTURE_SET_SYMBOL = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
        THE_SYMBOL = Symbol.THE;
        TABLE_SYMBOL = Lisp.internInPackage("TABLE", "FCDB");
        ONE = Fixnum.constants[1];
    }
}
