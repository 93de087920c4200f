/*
 * Rewrites a setf call form (f value x) into (STRUCTURE-SET (THE CHECKED-EXCEPTIONS-ATTRIBUTE x) 1
 * value), storing into the second slot. The execute method requires exactly two arguments in the
 * form's tail. It takes the value from the first argument position and the instance from the
 * second. Any other count leaves the form unchanged. It writes the same slot that
 * jvm_class_file_501 reads.
 */
package org.jallelix.lisp;

// Source transform for (SETF (CHECKED-FINALIZER instance) value): sets slot 1 of the structure.
public final class jvm_class_file_503 extends CompiledPrimitive {
    static final LispInteger ONE;
    static final Symbol CHECKED_EXCEPTIONS_ATTRIBUTE;
    static final Symbol THE;
    static final Symbol STRUCTURE_SET;
    static final LispInteger TWO;
    static final Symbol MAXIMUM_KEYWORD;
    static final Symbol MINIMUM_KEYWORD;
    static final LispObject VALUE_INSTANCE_LAMBDA_LIST;
    static final Symbol LAMBDA_LIST_KEYWORD;
    static final Symbol ARGUMENT_KEYWORD;
    static final LispObject SETF_CHECKED_FINALIZER;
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
        SETF_CHECKED_FINALIZER = Lisp.readObjectFromString("(SETF CHECKED-FINALIZER)");
        ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");
        LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");
        VALUE_INSTANCE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
        MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");
        // TWO is the argument count used for both minimum and maximum, while ONE, set below, is
        // the slot index being written.
        TWO = Fixnum.constants[2];
        MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");
        STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
        THE = Symbol.THE;
        CHECKED_EXCEPTIONS_ATTRIBUTE = Lisp.internInPackage("CHECKED-EXCEPTIONS-ATTRIBUTE", "JVM");
        ONE = Fixnum.constants[1];
    }

    @Override
    public final LispObject execute(final LispObject lispObject) {
        final LispThread currentThread = LispThread.currentThread();
        // Exactly two arguments pass; (f v) gives a length of 1 and (f v x y) a length of 3, and
        // both are returned without a rewrite.
        if (((Fixnum)currentThread.execute(jvm_class_file_503.LENGTH, lispObject.cdr())).value != 2) {
            final Symbol list = jvm_class_file_503.LIST;
            // ARG-COUNT-ERROR followed by keyword/value pairs for the kind, the name (SETF
            // CHECKED-FINALIZER), the arguments given, the lambda list (VALUE INSTANCE), and a
            // range of two to two.
            final LispObject[] array = new LispObject[13];
            array[0] = jvm_class_file_503.ARG_COUNT_ERROR;
            array[1] = jvm_class_file_503.KIND_KEYWORD;
            array[2] = jvm_class_file_503.DEFMACRO;
            array[3] = jvm_class_file_503.NAME_KEYWORD;
            array[4] = jvm_class_file_503.SETF_CHECKED_FINALIZER;
            array[5] = jvm_class_file_503.ARGUMENT_KEYWORD;
            array[6] = lispObject.cdr();
            array[7] = jvm_class_file_503.LAMBDA_LIST_KEYWORD;
            array[8] = jvm_class_file_503.VALUE_INSTANCE_LAMBDA_LIST;
            array[9] = jvm_class_file_503.MINIMUM_KEYWORD;
            array[10] = jvm_class_file_503.TWO;
            array[11] = jvm_class_file_503.MAXIMUM_KEYWORD;
            array[12] = jvm_class_file_503.TWO;
            currentThread.execute(list, array);
            // Clears stored multiple values left by the LIST call before returning the original
            // form.
            currentThread._values = null;
            return lispObject;
        }
        // The first argument is the new value and the second is the instance, so in (f v x) the
        // value is v and the instance is x.
        final LispObject value = lispObject.cadr();
        final LispObject instance = lispObject.cdr().cadr();
        // Example: (f v x) becomes (STRUCTURE-SET (THE CHECKED-EXCEPTIONS-ATTRIBUTE x) 1 v); the
        // slot index 1 goes between the instance and the value.
        return new Cons(jvm_class_file_503.STRUCTURE_SET, new Cons(new Cons(jvm_class_file_503.THE, new Cons(jvm_class_file_503.CHECKED_EXCEPTIONS_ATTRIBUTE, new Cons(instance))), new Cons(jvm_class_file_503.ONE, new Cons(value))));
    }

    public jvm_class_file_503() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#196?)"));
    }
}
