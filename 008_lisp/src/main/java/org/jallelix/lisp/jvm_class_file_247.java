/*
 * Rewrites a setter call form whose two arguments are the new value followed by the instance into
 * a STRUCTURE-SET on slot 0. execute counts the argument forms, requires exactly two, reads them
 * in that order and emits them with the instance first, then the index, then the value. Any other
 * count hands the form back as it came in.
 */
package org.jallelix.lisp;

// Source transform: ((setf class-file-constants) value instance) => (structure-set (the class-file instance) 0 value)
public final class jvm_class_file_247 extends CompiledPrimitive {
    /**
     * Slot 0, matching the reader from jvm_class_file_243 and the read transform in
     * jvm_class_file_245.
     */
    static final LispInteger INDEX = Fixnum.constants[0];
    static final Symbol CLASS_FILE = Lisp.internInPackage("CLASS-FILE", "JVM");
    static final Symbol THE = Symbol.THE;
    static final Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
    static final LispObject INSTANCE_VALUE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
    static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
    /**
     * Two arguments are required, so minimum and maximum are both 2.
     */
    static final LispInteger ARG_COUNT = Fixnum.constants[2];
    static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");
    static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");
    /**
     * The same list object as INSTANCE_VALUE_LAMBDA_LIST, with the value before the instance.
     */
    static final LispObject VALUE_INSTANCE_PARAM = INSTANCE_VALUE_LAMBDA_LIST;
    static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");
    static final LispObject SETF_NAME = Lisp.readObjectFromString("(SETF CLASS-FILE-CONSTANTS)");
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
        // For example, ((SETF CLASS-FILE-CONSTANTS) v cf) has a two-element argument list and
        // passes, while a form with one or three arguments enters the branch.
        if (((Fixnum) thread.execute(LENGTH, args)).value != 2)
	  {
            thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KIND, DEFMACRO, NAME, SETF_NAME, ARGUMENT, args, LAMBDA_LIST, VALUE_INSTANCE_PARAM, MINIMUM, ARG_COUNT, MAXIMUM, ARG_COUNT });
            thread._values = null;
            // On a wrong count the original form object is returned unchanged.
            return arg;
	  }
        // The first argument is the value, not the instance, following the setter argument order.
        final LispObject value = arg.cadr();
        // The cdr of the form is (v cf), and its cadr is cf, the instance form.
        final LispObject instance = arg.cdr().cadr();
        // The order of arguments changes here: the instance is wrapped in THE and comes first,
        // followed by the index and then the value, e.g. (STRUCTURE-SET (THE CLASS-FILE cf) 0 v).
        return new Cons(STRUCTURE_SET, new Cons(new Cons(THE, new Cons(CLASS_FILE, new Cons(instance))), new Cons(INDEX, new Cons(value))));
    }

    public jvm_class_file_247() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#84?)"));
    }
}
