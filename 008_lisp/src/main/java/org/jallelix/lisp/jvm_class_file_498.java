/*
 * Rewrites a setf call form (f value x) into (STRUCTURE-SET (THE CHECKED-EXCEPTIONS-ATTRIBUTE x) 0
 * value), which stores into the first slot of the structure. The execute method checks that the
 * form's tail holds exactly two arguments. It then reads the value first and the instance second
 * and builds the new form from constants loaded once with the class. A form with any other
 * argument count is returned unchanged.
 */
package org.jallelix.lisp;

// Source transform for (SETF (CHECKED-NAME instance) value): sets slot 0 of the structure.
public final class jvm_class_file_498 extends CompiledPrimitive {
    static final LispInteger SLOT_INDEX;
    static final Symbol CHECKED_EXCEPTIONS_ATTRIBUTE;
    static final Symbol THE;
    static final Symbol STRUCTURE_SET;
    static final LispInteger TWO;
    static final Symbol MAXIMUM_KEYWORD;
    static final Symbol MINIMUM_KEYWORD;
    static final LispObject VALUE_INSTANCE_LAMBDA_LIST;
    static final Symbol LAMBDA_LIST_KEYWORD;
    static final Symbol ARGUMENT_KEYWORD;
    static final LispObject SETF_CHECKED_NAME;
    static final Symbol NAME_KEYWORD;
    static final Symbol DEFMACRO;
    static final Symbol KIND_KEYWORD;
    static final Symbol ARG_COUNT_ERROR;
    static final Symbol LIST;
    static final Symbol LENGTH;
    static {
        LENGTH = Symbol.LENGTH;
        LIST = Symbol.LIST;
        ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
        KIND_KEYWORD = Lisp.internKeyword("KIND");
        DEFMACRO = Symbol.DEFMACRO;
        NAME_KEYWORD = Keyword.NAME;
        SETF_CHECKED_NAME = Lisp.readObjectFromString("(SETF CHECKED-NAME)");
        ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");
        LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");
        // The order is value, then instance, which matches the order in which execute pulls the
        // two arguments out of the form.
        VALUE_INSTANCE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
        MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");
        // TWO is the expected argument count, used as both minimum and maximum; the slot being
        // written is SLOT_INDEX, which is zero.
        TWO = Fixnum.constants[2];
        MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");
        STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
        THE = Symbol.THE;
        CHECKED_EXCEPTIONS_ATTRIBUTE = Lisp.internInPackage("CHECKED-EXCEPTIONS-ATTRIBUTE", "JVM");
        SLOT_INDEX = Fixnum.constants[0];
    }

    @Override
    public final LispObject execute(final LispObject lispObject) {
        final LispThread currentThread = LispThread.currentThread();
        // (f v) has a tail of length 1 and (f v x y) a tail of length 3; both fail here and skip
        // the rewrite.
        if (((Fixnum)currentThread.execute(jvm_class_file_498.LENGTH, lispObject.cdr())).value != 2) {
            final Symbol list = jvm_class_file_498.LIST;
            // ARG-COUNT-ERROR followed by keyword/value pairs for the kind, the name (SETF
            // CHECKED-NAME), the arguments given, the lambda list (VALUE INSTANCE), and a range of
            // two to two.
            final LispObject[] array = new LispObject[13];
            array[0] = jvm_class_file_498.ARG_COUNT_ERROR;
            array[1] = jvm_class_file_498.KIND_KEYWORD;
            array[2] = jvm_class_file_498.DEFMACRO;
            array[3] = jvm_class_file_498.NAME_KEYWORD;
            array[4] = jvm_class_file_498.SETF_CHECKED_NAME;
            array[5] = jvm_class_file_498.ARGUMENT_KEYWORD;
            array[6] = lispObject.cdr();
            array[7] = jvm_class_file_498.LAMBDA_LIST_KEYWORD;
            array[8] = jvm_class_file_498.VALUE_INSTANCE_LAMBDA_LIST;
            array[9] = jvm_class_file_498.MINIMUM_KEYWORD;
            array[10] = jvm_class_file_498.TWO;
            array[11] = jvm_class_file_498.MAXIMUM_KEYWORD;
            array[12] = jvm_class_file_498.TWO;
            currentThread.execute(list, array);
            // Clears the stored multiple values from the LIST call before the form is handed back
            // unchanged.
            currentThread._values = null;
            return lispObject;
        }
        // The value is the first argument and the instance the second: in (f v x), cadr() yields v
        // and cdr().cadr() yields x.
        final LispObject value = lispObject.cadr();
        final LispObject instance = lispObject.cdr().cadr();
        // Example: (f v x) becomes (STRUCTURE-SET (THE CHECKED-EXCEPTIONS-ATTRIBUTE x) 0 v); the
        // slot index comes before the new value.
        return new Cons(jvm_class_file_498.STRUCTURE_SET, new Cons(new Cons(jvm_class_file_498.THE, new Cons(jvm_class_file_498.CHECKED_EXCEPTIONS_ATTRIBUTE, new Cons(instance))), new Cons(jvm_class_file_498.SLOT_INDEX, new Cons(value))));
    }

    public jvm_class_file_498() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#194?)"));
    }
}
