/*
 * Turns a call form (CHECKED-WRITER x) into (STRUCTURE-REF (THE CHECKED-EXCEPTIONS-ATTRIBUTE x)
 * 2), reading the third slot inline. The execute method counts the arguments in the form's tail
 * and rewrites only when there is exactly one. It returns the original form when the count is
 * different. The slot index matches the reader that jvm_class_file_504 installs.
 */
package org.jallelix.lisp;

// Source transform for (CHECKED-WRITER instance): reads slot 2 of the structure.
public final class jvm_class_file_506 extends CompiledPrimitive {
    static final LispInteger TWO;
    static final Symbol CHECKED_EXCEPTIONS_ATTRIBUTE;
    static final Symbol THE;
    static final Symbol STRUCTURE_REF;
    static final LispInteger ONE;
    static final Symbol MAXIMUM_KEYWORD;
    static final Symbol MINIMUM_KEYWORD;
    static final LispObject INSTANCE_LAMBDA_LIST;
    static final Symbol LAMBDA_LIST_KEYWORD;
    static final Symbol ARGUMENT_KEYWORD;
    static final Symbol CHECKED_WRITER;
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
        CHECKED_WRITER = Lisp.internInPackage("CHECKED-WRITER", "JVM");
        ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");
        LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");
        INSTANCE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
        MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");
        // ONE is the allowed argument count (both minimum and maximum); TWO, assigned below, is
        // the slot index used in the rewritten form.
        ONE = Fixnum.constants[1];
        MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");
        STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
        THE = Symbol.THE;
        CHECKED_EXCEPTIONS_ATTRIBUTE = Lisp.internInPackage("CHECKED-EXCEPTIONS-ATTRIBUTE", "JVM");
        TWO = Fixnum.constants[2];
    }

    @Override
    public final LispObject execute(final LispObject lispObject) {
        final LispThread currentThread = LispThread.currentThread();
        // Because the form's tail holds just the arguments, (CHECKED-WRITER) with a length of 0 or
        // (CHECKED-WRITER a b) with a length of 2 fails here.
        if (((Fixnum)currentThread.execute(jvm_class_file_506.LENGTH, lispObject.cdr())).value != 1) {
            final Symbol list = jvm_class_file_506.LIST;
            // ARG-COUNT-ERROR followed by pairs for kind DEFMACRO, name CHECKED-WRITER, the
            // arguments passed, lambda list (INSTANCE), and a range of one to one.
            final LispObject[] array = new LispObject[13];
            array[0] = jvm_class_file_506.ARG_COUNT_ERROR;
            array[1] = jvm_class_file_506.KIND_KEYWORD;
            array[2] = jvm_class_file_506.DEFMACRO;
            array[3] = jvm_class_file_506.NAME_KEYWORD;
            array[4] = jvm_class_file_506.CHECKED_WRITER;
            array[5] = jvm_class_file_506.ARGUMENT_KEYWORD;
            array[6] = lispObject.cdr();
            array[7] = jvm_class_file_506.LAMBDA_LIST_KEYWORD;
            array[8] = jvm_class_file_506.INSTANCE_LAMBDA_LIST;
            array[9] = jvm_class_file_506.MINIMUM_KEYWORD;
            array[10] = jvm_class_file_506.ONE;
            array[11] = jvm_class_file_506.MAXIMUM_KEYWORD;
            array[12] = jvm_class_file_506.ONE;
            currentThread.execute(list, array);
            // Clears the thread's stored multiple values from the LIST call.
            currentThread._values = null;
            // The form is returned as given when the argument count is wrong.
            return lispObject;
        }
        final LispObject instance = lispObject.cadr();
        // Example: (CHECKED-WRITER x) becomes (STRUCTURE-REF (THE CHECKED-EXCEPTIONS-ATTRIBUTE x)
        // 2); TWO here is the slot index, not a count.
        return new Cons(jvm_class_file_506.STRUCTURE_REF, new Cons(new Cons(jvm_class_file_506.THE, new Cons(jvm_class_file_506.CHECKED_EXCEPTIONS_ATTRIBUTE, new Cons(instance))), new Cons(jvm_class_file_506.TWO)));
    }

    public jvm_class_file_506() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#197?)"));
    }
}
