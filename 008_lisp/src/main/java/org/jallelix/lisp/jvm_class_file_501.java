/*
 * Turns a call form (CHECKED-FINALIZER x) into (STRUCTURE-REF (THE CHECKED-EXCEPTIONS-ATTRIBUTE x)
 * 1), reading the second slot inline. The execute method measures the form's tail with LENGTH and
 * rewrites only when there is exactly one argument. For any other count it returns the form as
 * given. It reads from the same slot as the reader that jvm_class_file_499 installs.
 */
package org.jallelix.lisp;

// Source transform for (CHECKED-FINALIZER instance): reads slot 1 of the structure.
public final class jvm_class_file_501 extends CompiledPrimitive {
    static final Symbol CHECKED_EXCEPTIONS_ATTRIBUTE;
    static final Symbol THE;
    static final Symbol STRUCTURE_REF;
    static final LispInteger ONE;
    static final Symbol MAXIMUM_KEYWORD;
    static final Symbol MINIMUM_KEYWORD;
    static final LispObject INSTANCE_LAMBDA_LIST;
    static final Symbol LAMBDA_LIST_KEYWORD;
    static final Symbol ARGUMENT_KEYWORD;
    static final Symbol CHECKED_FINALIZER;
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
        CHECKED_FINALIZER = Lisp.internInPackage("CHECKED-FINALIZER", "JVM");
        ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");
        LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");
        INSTANCE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
        MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");
        // ONE serves two roles in this class: it is the required argument count, and it is also
        // the slot index placed into the rewritten form.
        ONE = Fixnum.constants[1];
        MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");
        STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
        THE = Symbol.THE;
        CHECKED_EXCEPTIONS_ATTRIBUTE = Lisp.internInPackage("CHECKED-EXCEPTIONS-ATTRIBUTE", "JVM");
    }

    @Override
    public final LispObject execute(final LispObject lispObject) {
        final LispThread currentThread = LispThread.currentThread();
        // The tail of the form is the argument list, so (CHECKED-FINALIZER) with a length of 0, or
        // a call with two arguments, both fail this test.
        if (((Fixnum)currentThread.execute(jvm_class_file_501.LENGTH, lispObject.cdr())).value != 1) {
            final Symbol list = jvm_class_file_501.LIST;
            // ARG-COUNT-ERROR followed by six keyword/value pairs: kind DEFMACRO, name
            // CHECKED-FINALIZER, the arguments passed, lambda list (INSTANCE), minimum 1 and
            // maximum 1.
            final LispObject[] array = new LispObject[13];
            array[0] = jvm_class_file_501.ARG_COUNT_ERROR;
            array[1] = jvm_class_file_501.KIND_KEYWORD;
            array[2] = jvm_class_file_501.DEFMACRO;
            array[3] = jvm_class_file_501.NAME_KEYWORD;
            array[4] = jvm_class_file_501.CHECKED_FINALIZER;
            array[5] = jvm_class_file_501.ARGUMENT_KEYWORD;
            array[6] = lispObject.cdr();
            array[7] = jvm_class_file_501.LAMBDA_LIST_KEYWORD;
            array[8] = jvm_class_file_501.INSTANCE_LAMBDA_LIST;
            array[9] = jvm_class_file_501.MINIMUM_KEYWORD;
            array[10] = jvm_class_file_501.ONE;
            array[11] = jvm_class_file_501.MAXIMUM_KEYWORD;
            array[12] = jvm_class_file_501.ONE;
            currentThread.execute(list, array);
            // Clears the thread's stored multiple values from the LIST call.
            currentThread._values = null;
            // With a wrong count, the untouched form is returned.
            return lispObject;
        }
        final LispObject instance = lispObject.cadr();
        // Example: (CHECKED-FINALIZER x) becomes (STRUCTURE-REF (THE CHECKED-EXCEPTIONS-ATTRIBUTE
        // x) 1); the trailing ONE here is the slot index.
        return new Cons(jvm_class_file_501.STRUCTURE_REF, new Cons(new Cons(jvm_class_file_501.THE, new Cons(jvm_class_file_501.CHECKED_EXCEPTIONS_ATTRIBUTE, new Cons(instance))), new Cons(jvm_class_file_501.ONE)));
    }

    public jvm_class_file_501() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#195?)"));
    }
}
