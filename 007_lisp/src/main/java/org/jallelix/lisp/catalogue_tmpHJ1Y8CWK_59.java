/*
 * Expands a FIELD-QUOTED call into a direct read of slot 2 of a FIELD structure. The form must
 * carry exactly one argument, the instance, which matches the lambda list (INSTANCE). For example,
 * (FIELD-QUOTED x) becomes (SYSTEM::STRUCTURE-REF (THE FCDB::FIELD x) 2). Any other count returns
 * the original form.
 */
package org.jallelix.lisp;

public final class catalogue_tmpHJ1Y8CWK_59 extends CompiledPrimitive {
    // ### length
    static final Symbol LENGTH = Symbol.LENGTH;

    // ### list
    static final Symbol LIST =Symbol.LIST;
    static final Symbol ARG_COUNT_ERROR = internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol KIND = internKeyword("KIND");
    static final Symbol DEFMACRO = Symbol.DEFMACRO;
    static final Symbol NAME = Keyword.NAME;
    static final Symbol ARGUMENT = internKeyword("ARGUMENT");

    static final Symbol FIELD_QUOTED = internInPackage("FIELD-QUOTED", "FCDB");

    static final Symbol LAMBDA_LIST = internKeyword("LAMBDA-LIST");
    static final LispObject LAMBDA_LIST_FORM = readObjectFromString("(SYSTEM::INSTANCE)");

    static final Symbol MINIMUM = internKeyword("MINIMUM");
    /**
     * ONE is only the argument-count bound; the slot index comes from TWO below.
     */
    static final LispInteger ONE = Fixnum.constants[1];

    static final Symbol MAXIMUM = internKeyword("MAXIMUM");

    // ### structure-ref
    static final Symbol STRUCTURE_REF = internInPackage("STRUCTURE-REF",
            "SYSTEM");
    static final Symbol THE = Symbol.THE;
    static final Symbol FIELD = internInPackage("FIELD", "FCDB");
    /**
     * Slot 2, the same index that the FIELD-QUOTED reader uses.
     */
    static final LispInteger TWO = Fixnum.constants[2];

    @Override
    public LispObject execute(LispObject form) {
        final LispThread currentThread = LispThread.currentThread();

        // The count excludes the operator, so (FIELD-QUOTED x) gives 1.
        if(((Fixnum)(currentThread.execute(LENGTH, form.cdr()))).value != 1){
            // Wrong argument count: the form is left unexpanded.
            currentThread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KIND, DEFMACRO,
                    NAME, FIELD_QUOTED, ARGUMENT, form.cdr(), LAMBDA_LIST,
                    LAMBDA_LIST_FORM, MINIMUM, ONE, MAXIMUM, ONE });
            // Clears the multiple values recorded by the LIST call before the original form is
            // returned.
            currentThread._values = null;
            return form;
        } else {
            LispObject instance = form.cadr();
            // This produces (SYSTEM::STRUCTURE-REF (THE FCDB::FIELD x) 2) for an instance x.
            return new Cons(STRUCTURE_REF, new Cons(new Cons(THE, new Cons(FIELD, new Cons(instance))), new Cons(TWO)));
        }
    }

    public catalogue_tmpHJ1Y8CWK_59() {
        super(NIL, readObjectFromString("(#34?)"));
    }
}
