/*
 * Rewrites a call form (CLASS-FILE-CONSTANTS x) into a direct read of slot 0 with the type
 * declared through THE. execute receives the whole form, counts the argument forms after the
 * operator, and builds the expansion only when there is exactly one; otherwise it hands the form
 * back as it came in.
 */
package org.jallelix.lisp;

// Source transform: (class-file-constants instance) => (structure-ref (the class-file instance) 0)
public final class jvm_class_file_245 extends CompiledPrimitive {
    /**
     * Same slot index as the reader installed by jvm_class_file_243.
     */
    static final LispInteger INDEX = Fixnum.constants[0];
    static final Symbol CLASS_FILE = Lisp.internInPackage("CLASS-FILE", "JVM");
    static final Symbol THE = Symbol.THE;
    static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
    static final LispObject INSTANCE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
    static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
    static final LispInteger ARG_COUNT = Fixnum.constants[1];
    static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");
    static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");
    /**
     * The same list object as INSTANCE_LAMBDA_LIST, used as the lambda-list entry of the
     * argument-count list.
     */
    static final LispObject INSTANCE_PARAM = INSTANCE_LAMBDA_LIST;
    static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");
    static final Symbol CLASS_FILE_CONSTANTS = Lisp.internInPackage("CLASS-FILE-CONSTANTS", "JVM");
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
        // Counts the forms after the operator: (CLASS-FILE-CONSTANTS cf) gives 1 and goes on to
        // the expansion, while (CLASS-FILE-CONSTANTS) gives 0 and enters the branch.
        if (((Fixnum) thread.execute(LENGTH, args)).value != 1)
	  {
            thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KIND, DEFMACRO, NAME, CLASS_FILE_CONSTANTS, ARGUMENT, args, LAMBDA_LIST, INSTANCE_PARAM, MINIMUM, ARG_COUNT, MAXIMUM, ARG_COUNT });
            thread._values = null;
            // On a wrong count the original form object is returned unchanged.
            return arg;
	  }
        // The cadr of the form is the single argument form, taken as is without being evaluated.
        final LispObject instance = arg.cadr();
        // The argument form is placed into the new list itself, so the expansion shares structure
        // with the input form.
        return new Cons(STRUCTURE_REF, new Cons(new Cons(THE, new Cons(CLASS_FILE, new Cons(instance))), new Cons(INDEX)));
    }

    public jvm_class_file_245() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#83?)"));
    }
}
