/*
 * Expands a setf of FIELD-ATTRIBUTES into a store into slot 3 of a JVM::FIELD structure. That is
 * the slot read by the FIELD-ATTRIBUTES expansion in jvm_class_file_330. The expander checks for
 * exactly two arguments and returns the form unchanged otherwise. It then takes the value from the
 * form's second element and the instance from its third, and builds (SYSTEM::STRUCTURE-SET (THE
 * JVM::FIELD instance) 3 value).
 */
package org.jallelix.lisp;

// (defmacro (setf field-attributes) (value instance))
public final class jvm_class_file_332 extends CompiledPrimitive {
    static final LispObject LAMBDA_LIST_VALUE_INSTANCE = Lisp
            .readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
    static final Symbol DEFMACRO = Symbol.DEFMACRO;
    static final Symbol JVM_FIELD = Lisp.internInPackage("FIELD", "JVM");
    static final Symbol KEY_ARGUMENT = Lisp.internKeyword("ARGUMENT");
    static final Symbol KEY_KIND = Lisp.internKeyword("KIND");
    static final Symbol KEY_LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
    static final Symbol KEY_MAXIMUM = Lisp.internKeyword("MAXIMUM");
    static final Symbol KEY_MINIMUM = Lisp.internKeyword("MINIMUM");
    static final Symbol KEY_NAME = Keyword.NAME;
    static final LispObject SETF_FIELD_ATTRIBUTES = Lisp
            .readObjectFromString("(SETF FIELD-ATTRIBUTES)");
    static final Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET",
            "SYSTEM");
    static final Symbol THE = Symbol.THE;
    static final Symbol LENGTH = Symbol.LENGTH;
    static final Symbol LIST = Symbol.LIST;
    static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage(
            "ARG-COUNT-ERROR", "SYSTEM");
    /**
     * Used as both :MINIMUM and :MAXIMUM in the error description, so exactly two arguments are
     * accepted.
     */
    static final LispInteger ARG_COUNT = Fixnum.constants[2];
    static final LispInteger SLOT_INDEX = Fixnum.constants[3];

    @Override
    public final LispObject execute(LispObject macroForm) {
        LispThread thread = LispThread.currentThread();
        // Counts the arguments after the operator; any count but 2 takes the error branch.
        Fixnum length = (Fixnum) (thread.execute(LENGTH,
                ((macroForm).cdr())));
        if (length.value != 2) {
            // wrong argument count: build the error description and leave the form unexpanded
            thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KEY_KIND,
                    DEFMACRO, KEY_NAME, SETF_FIELD_ATTRIBUTES, KEY_ARGUMENT,
                    macroForm.cdr(), KEY_LAMBDA_LIST,
                    LAMBDA_LIST_VALUE_INSTANCE, KEY_MINIMUM, ARG_COUNT,
                    KEY_MAXIMUM, ARG_COUNT });
            // Resets the thread's stored multiple values, so the caller gets only the returned
            // form.
            thread._values = null;
            return macroForm;
        }
        // Value comes before instance in the lambda list. Example: (M v f) has cdr (v f), giving
        // (SYSTEM::STRUCTURE-SET (THE JVM::FIELD f) 3 v).
        final LispObject value = macroForm.cadr();
        final LispObject instance = macroForm.cdr().cadr();
        return ((new Cons(STRUCTURE_SET, ((new Cons(
                ((new Cons(THE, ((new Cons(JVM_FIELD, ((new Cons(instance))))))))),
                ((new Cons(SLOT_INDEX, ((new Cons(value))))))))))));
    }

    public jvm_class_file_332() {
        super(Lisp.NIL, (Lisp.readObjectFromString("(#111?)")));
    }

}
