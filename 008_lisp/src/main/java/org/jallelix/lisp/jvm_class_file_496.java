/*
 * Turns a call form (CHECKED-NAME x) into (STRUCTURE-REF (THE CHECKED-EXCEPTIONS-ATTRIBUTE x) 0),
 * so the first slot is read inline with the instance declared to be of that structure type. The
 * execute method receives the whole form and checks the argument count by applying LENGTH to the
 * form's tail. It rebuilds the form only when there is exactly one argument, and otherwise returns
 * the same form. The symbols and numbers it uses are interned or read once when the class loads
 * and are shared by every call.
 */
package org.jallelix.lisp;

// Source transform for (CHECKED-NAME instance): reads slot 0 of the structure.
public final class jvm_class_file_496 extends CompiledPrimitive {
    static final LispInteger SLOT_INDEX;
    static final Symbol CHECKED_EXCEPTIONS_ATTRIBUTE;
    static final Symbol THE;
    static final Symbol STRUCTURE_REF;
    static final LispInteger ONE;
    static final Symbol MAXIMUM_KEYWORD;
    static final Symbol MINIMUM_KEYWORD;
    static final LispObject INSTANCE_LAMBDA_LIST;
    static final Symbol LAMBDA_LIST_KEYWORD;
    static final Symbol ARGUMENT_KEYWORD;
    static final Symbol CHECKED_NAME;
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
        CHECKED_NAME = Lisp.internInPackage("CHECKED-NAME", "JVM");
        ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");
        LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");
        INSTANCE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
        MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");
        // ONE is the expected argument count, used as both minimum and maximum in the error
        // description; the slot index is SLOT_INDEX, which is zero.
        ONE = Fixnum.constants[1];
        MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");
        STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
        THE = Symbol.THE;
        CHECKED_EXCEPTIONS_ATTRIBUTE = Lisp.internInPackage("CHECKED-EXCEPTIONS-ATTRIBUTE", "JVM");
        SLOT_INDEX = Fixnum.constants[0];
    }

    @Override
    public final LispObject execute(final LispObject lispObject) {
        final LispThread currentThread = LispThread.currentThread();
        // lispObject is the whole form, so cdr() is the argument list; (CHECKED-NAME a b) gives a
        // length of 2 and fails this test.
        if (((Fixnum)currentThread.execute(jvm_class_file_496.LENGTH, lispObject.cdr())).value != 1) {
            final Symbol list = jvm_class_file_496.LIST;
            // Thirteen elements: ARG-COUNT-ERROR followed by six keyword/value pairs giving the
            // kind DEFMACRO, the name, the arguments actually passed, the expected lambda list,
            // and a range of one to one.
            final LispObject[] array = new LispObject[13];
            array[0] = jvm_class_file_496.ARG_COUNT_ERROR;
            array[1] = jvm_class_file_496.KIND_KEYWORD;
            array[2] = jvm_class_file_496.DEFMACRO;
            array[3] = jvm_class_file_496.NAME_KEYWORD;
            array[4] = jvm_class_file_496.CHECKED_NAME;
            array[5] = jvm_class_file_496.ARGUMENT_KEYWORD;
            array[6] = lispObject.cdr();
            array[7] = jvm_class_file_496.LAMBDA_LIST_KEYWORD;
            array[8] = jvm_class_file_496.INSTANCE_LAMBDA_LIST;
            array[9] = jvm_class_file_496.MINIMUM_KEYWORD;
            array[10] = jvm_class_file_496.ONE;
            array[11] = jvm_class_file_496.MAXIMUM_KEYWORD;
            array[12] = jvm_class_file_496.ONE;
            currentThread.execute(list, array);
            // Clears the thread's stored multiple values left over from the LIST call before
            // returning.
            currentThread._values = null;
            // On a wrong argument count the original form comes back unchanged instead of being
            // rewritten.
            return lispObject;
        }
        final LispObject instance = lispObject.cadr();
        // Example: (CHECKED-NAME x) becomes (STRUCTURE-REF (THE CHECKED-EXCEPTIONS-ATTRIBUTE x)
        // 0), where the THE wrapper states the instance's type and 0 is the slot index.
        return new Cons(jvm_class_file_496.STRUCTURE_REF, new Cons(new Cons(jvm_class_file_496.THE, new Cons(jvm_class_file_496.CHECKED_EXCEPTIONS_ATTRIBUTE, new Cons(instance))), new Cons(jvm_class_file_496.SLOT_INDEX)));
    }

    public jvm_class_file_496() {
        // The superclass gets NIL as its name, and its second argument is read from a fixed string
        // each time an instance is built.
        super(Lisp.NIL, Lisp.readObjectFromString("(#193?)"));
    }
}
