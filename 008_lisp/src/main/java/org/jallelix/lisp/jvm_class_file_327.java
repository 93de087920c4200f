/*
 * Expands a setf of FIELD-DESCRIPTOR into a store into slot 2 of a JVM::FIELD structure. After
 * checking for exactly two arguments, it takes the value from the form's second element and the
 * instance from its third. It then builds (SYSTEM::STRUCTURE-SET (THE JVM::FIELD instance) 2
 * value). The slot number is the one read by the FIELD-DESCRIPTOR expansion in jvm_class_file_325.
 */
package org.jallelix.lisp;

// (defmacro (setf field-descriptor) (value instance))
public final class jvm_class_file_327 extends CompiledPrimitive {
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
    static final LispObject SETF_FIELD_DESCRIPTOR = Lisp
            .readObjectFromString("(SETF FIELD-DESCRIPTOR)");
    static final Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET",
            "SYSTEM");
    static final Symbol THE = Symbol.THE;
    static final Symbol LENGTH = Symbol.LENGTH;
    static final Symbol LIST = Symbol.LIST;
    static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage(
            "ARG-COUNT-ERROR", "SYSTEM");
    // also the slot index of FIELD-DESCRIPTOR
    static final LispInteger ARG_COUNT = Fixnum.constants[2];

    @Override
    public final LispObject execute(LispObject macroForm) {
        LispThread thread = LispThread.currentThread();
        // Counts the arguments after the operator; any count but 2 takes the error branch.
        Fixnum length = (Fixnum) (thread.execute(LENGTH,
                ((macroForm).cdr())));
        if (length.value != 2) {
            // wrong argument count: build the error description and leave the form unexpanded
            thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KEY_KIND,
                    DEFMACRO, KEY_NAME, SETF_FIELD_DESCRIPTOR, KEY_ARGUMENT,
                    macroForm.cdr(), KEY_LAMBDA_LIST,
                    LAMBDA_LIST_VALUE_INSTANCE, KEY_MINIMUM, ARG_COUNT,
                    KEY_MAXIMUM, ARG_COUNT });
            // Resets the thread's stored multiple values, so the caller gets only the returned
            // form.
            thread._values = null;
            return macroForm;
        }
        // Value comes before instance in the lambda list. Example: (M v f) has cdr (v f), giving
        // (SYSTEM::STRUCTURE-SET (THE JVM::FIELD f) 2 v).
        final LispObject value = macroForm.cadr();
        final LispObject instance = macroForm.cdr().cadr();
        // ARG_COUNT doubles as the slot index here, so changing the accepted argument count would
        // also move the slot that is written.
        return ((new Cons(STRUCTURE_SET, ((new Cons(
                ((new Cons(THE, ((new Cons(JVM_FIELD, ((new Cons(instance))))))))),
                ((new Cons(ARG_COUNT, ((new Cons(value))))))))))));
    }

    public jvm_class_file_327() {
        super(Lisp.NIL, (Lisp.readObjectFromString("(#109?)")));
    }

}
