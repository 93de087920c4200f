/*
 * Expands a (SETF FIELD-TYPE) form into a store into slot 1 of a FIELD structure. The form's cdr
 * must hold exactly two elements, the new value first and the instance second, which matches the
 * lambda list (VALUE INSTANCE). For example, (f v x) becomes (SYSTEM::STRUCTURE-SET (THE
 * FCDB::FIELD x) 1 v). Any other count leaves the form as it came in.
 */
package org.jallelix.lisp;

public final class catalogue_tmpHJ1Y8CWK_56 extends CompiledPrimitive {
    // ### length
    static final Symbol LENGTH = Symbol.LENGTH;

    // ### list
    static final Symbol LIST =Symbol.LIST;
    /**
     * Used, along with the keywords and values after it, only to build the list on the wrong-count
     * branch.
     */
    static final Symbol ARG_COUNT_ERROR = internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol KIND = internKeyword("KIND");
    static final Symbol DEFMACRO = Symbol.DEFMACRO;
    static final Symbol NAME = Keyword.NAME;
    static final Symbol ARGUMENT = internKeyword("ARGUMENT");

    static final LispObject SETF_FIELD_TYPE = readObjectFromString("(SETF FIELD-TYPE)");

    static final Symbol LAMBDA_LIST = internKeyword("LAMBDA-LIST");
    static final LispObject LAMBDA_LIST_FORM = readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

    static final Symbol MINIMUM = internKeyword("MINIMUM");
    /**
     * TWO is only an argument-count bound here; the slot index is ONE.
     */
    static final LispInteger TWO = Fixnum.constants[2];

    static final Symbol MAXIMUM = internKeyword("MAXIMUM");

    // ### structure-set
    static final Symbol STRUCTURE_SET = internInPackage("STRUCTURE-SET",
            "SYSTEM");
    static final Symbol THE = Symbol.THE;
    static final Symbol FIELD = internInPackage("FIELD", "FCDB");
    /**
     * Slot 1, the same index that the FIELD-TYPE reader and expansion use.
     */
    static final LispInteger ONE = Fixnum.constants[1];

    @Override
    public LispObject execute(LispObject form) {
        final LispThread currentThread = LispThread.currentThread();

        // Counts the arguments after the operator; (f v x) gives 2.
        if(((Fixnum)(currentThread.execute(LENGTH, form.cdr()))).value != 2){
            // Wrong argument count: the form is left unexpanded.
            currentThread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KIND, DEFMACRO,
                    NAME, SETF_FIELD_TYPE, ARGUMENT, form.cdr(), LAMBDA_LIST,
                    LAMBDA_LIST_FORM, MINIMUM, TWO, MAXIMUM, TWO });
            // Resets the multiple values recorded by the LIST call.
            currentThread._values = null;
            return form;
        } else {
            LispObject value = form.cadr();
            // This is the third element of the form, x in (f v x).
            LispObject instance = (form.cdr()).cadr();
            return new Cons(STRUCTURE_SET, new Cons(new Cons(THE, new Cons(FIELD, new Cons(instance))), new Cons(ONE, new Cons(value))));
        }
    }

    public catalogue_tmpHJ1Y8CWK_56() {
        super(NIL, readObjectFromString("(#33?)"));
    }
}
