/*
 * Rewrites a call form (CLASS-FILE-CLASS x) into a read of slot 2 with the type declared through
 * THE. execute receives the whole form, counts the argument forms after the operator, and builds
 * the expansion only when there is exactly one. Otherwise it hands the original form back.
 */
package org.jallelix.lisp;

// Source transform: (class-file-class instance) => (structure-ref (the class-file instance) 2)
public final class jvm_class_file_255 extends CompiledPrimitive {
    /**
     * Slot index 2, the same index as the reader installed by jvm_class_file_253.
     */
    static final LispInteger INDEX = Fixnum.constants[2];
    static final Symbol THE = Symbol.THE;
    static final Symbol CLASS_FILE = Lisp.internInPackage("CLASS-FILE", "JVM");
    static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
    static final LispObject INSTANCE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
    static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
    /**
     * This is the required argument count, used as both minimum and maximum, and is not related to
     * the slot index.
     */
    static final LispInteger ARG_COUNT = Fixnum.constants[1];
    static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");
    static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");
    /**
     * The same list object as INSTANCE_LAMBDA_LIST, used as the lambda-list entry of the
     * argument-count list.
     */
    static final LispObject INSTANCE_PARAM = INSTANCE_LAMBDA_LIST;
    static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");
    static final Symbol CLASS_FILE_CLASS = Lisp.internInPackage("CLASS-FILE-CLASS", "JVM");
    static final Symbol NAME = Keyword.NAME;
    static final Symbol DEFMACRO = Symbol.DEFMACRO;
    static final Symbol KIND = Lisp.internKeyword("KIND");
    static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol LIST = Symbol.LIST;
    static final Symbol LENGTH = Symbol.LENGTH;

    @Override
    public LispObject execute(LispObject arg) {
        final LispThread thread = LispThread.currentThread();
        final LispObject args = arg.cdr();
        // Counts the forms after the operator: (CLASS-FILE-CLASS cf) gives 1 and goes on to the
        // expansion, while (CLASS-FILE-CLASS) gives 0 and enters the branch.
        if (((Fixnum) thread.execute(LENGTH, args)).value != 1)
	  {
            thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KIND, DEFMACRO, NAME, CLASS_FILE_CLASS, ARGUMENT, args, LAMBDA_LIST, INSTANCE_PARAM, MINIMUM, ARG_COUNT, MAXIMUM, ARG_COUNT });
            thread._values = null;
            // On a wrong count the original form object is returned unchanged.
            return arg;
	  }
        // The cadr of the form is the single argument form, taken unevaluated.
        final LispObject instance = arg.cadr();
        // The argument form itself is placed into the new list, so the expansion shares structure
        // with the input.
        return new Cons(STRUCTURE_REF, new Cons(new Cons(THE, new Cons(CLASS_FILE, new Cons(instance))), new Cons(INDEX)));
    }

    public jvm_class_file_255() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#87?)"));
    }
}
