/*
 * Expands a FIELD-TYPE call into a direct read of slot 1 of a FIELD structure. The form must have
 * exactly one argument, the instance, which matches the lambda list (INSTANCE). For example,
 * (FIELD-TYPE x) becomes (SYSTEM::STRUCTURE-REF (THE FCDB::FIELD x) 1). With zero or two or more
 * arguments, the form itself is returned.
 */
package org.jallelix.lisp;

public final class catalogue_tmpHJ1Y8CWK_54 extends CompiledPrimitive {
    // ### length
    static final Symbol LENGTH = Symbol.LENGTH;

    // ### list
    static final Symbol LIST =Symbol.LIST;
    static final Symbol ARG_COUNT_ERROR = internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol KIND = internKeyword("KIND");
    static final Symbol DEFMACRO = Symbol.DEFMACRO;
    static final Symbol NAME = Keyword.NAME;
    static final Symbol ARGUMENT = internKeyword("ARGUMENT");

    static final Symbol FIELD_TYPE = internInPackage("FIELD-TYPE", "FCDB");

    static final Symbol LAMBDA_LIST = internKeyword("LAMBDA-LIST");
    static final LispObject LAMBDA_LIST_FORM = readObjectFromString("(SYSTEM::INSTANCE)");

    static final Symbol MINIMUM = internKeyword("MINIMUM");
    /**
     * This value serves twice: as the required argument count in the error list and as the slot
     * index in the expansion.
     */
    static final LispInteger ONE = Fixnum.constants[1];

    static final Symbol MAXIMUM = internKeyword("MAXIMUM");

    // ### structure-ref
    static final Symbol STRUCTURE_REF = internInPackage("STRUCTURE-REF",
            "SYSTEM");
    static final Symbol THE = Symbol.THE;
    static final Symbol FIELD = internInPackage("FIELD", "FCDB");

    @Override
    public LispObject execute(LispObject form) {
        final LispThread currentThread = LispThread.currentThread();

        // The count excludes the operator, so (FIELD-TYPE x) gives 1 and takes the expansion
        // branch.
        if(((Fixnum)(currentThread.execute(LENGTH, form.cdr()))).value != 1){
            // Wrong argument count: the form is left unexpanded.
            currentThread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KIND, DEFMACRO,
                    NAME, FIELD_TYPE, ARGUMENT, form.cdr(), LAMBDA_LIST,
                    LAMBDA_LIST_FORM, MINIMUM, ONE, MAXIMUM, ONE });
            // Clears the multiple values left by the LIST call before the form is returned.
            currentThread._values = null;
            return form;
        } else {
            LispObject instance = form.cadr();
            // The slot index 1 here matches the reader that FIELD-TYPE is bound to elsewhere.
            return new Cons(STRUCTURE_REF, new Cons(new Cons(THE, new Cons(FIELD, new Cons(instance))), new Cons(ONE)));
        }
    }

    public catalogue_tmpHJ1Y8CWK_54() {
        super(NIL, readObjectFromString("(#32?)"));
    }
}
