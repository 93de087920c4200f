/*
 * Replaces calls of the (SETF CONSTANT-VALUE-NAME) function with an inline store into slot 0.
 * execute reads the whole form and accepts exactly two arguments, new value then instance. It
 * builds (STRUCTURE-SET (THE CONSTANT-VALUE-ATTRIBUTE instance) 0 value). Any other count leads to
 * a LIST call holding an ARG-COUNT-ERROR description, and the form is returned as it was.
 */
package org.jallelix.lisp;

/** Source transform: ((SETF CONSTANT-VALUE-NAME) value x) becomes a STRUCTURE-SET of slot 0. */
public final class jvm_class_file_481 extends CompiledPrimitive {
    static final LispInteger SLOT_INDEX;
    static final Symbol CONSTANT_VALUE_ATTRIBUTE;
    static final Symbol THE;
    static final Symbol STRUCTURE_SET;
    static final Symbol MAXIMUM_KEYWORD;
    static final LispInteger ARG_COUNT;
    static final Symbol MINIMUM_KEYWORD;
    static final LispObject LAMBDA_LIST;
    static final Symbol LAMBDA_LIST_KEYWORD;
    static final Symbol ARGUMENT_KEYWORD;
    static final LispObject SETF_CONSTANT_VALUE_NAME;
    static final Symbol NAME_KEYWORD;
    static final Symbol DEFMACRO;
    static final Symbol KIND_KEYWORD;
    static final Symbol ARG_COUNT_ERROR;
    static final Symbol LIST;
    static final Symbol LENGTH = Symbol.LENGTH;

    static {
        LIST = Symbol.LIST;
        ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
        KIND_KEYWORD = Lisp.internKeyword("KIND");
        DEFMACRO = Symbol.DEFMACRO;
        NAME_KEYWORD = Keyword.NAME;
        SETF_CONSTANT_VALUE_NAME = Lisp.readObjectFromString("(SETF CONSTANT-VALUE-NAME)");
        ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");
        LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");
        // Parameter order of the call form: value first, instance second.
        LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
        MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");
        // Serves as both :MINIMUM and :MAXIMUM, fixing the count at two.
        ARG_COUNT = Fixnum.constants[2];
        MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");
        STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
        THE = Symbol.THE;
        CONSTANT_VALUE_ATTRIBUTE = Lisp.internInPackage("CONSTANT-VALUE-ATTRIBUTE", "JVM");
        // Same slot that the constructor fills from :NAME and that the CONSTANT-VALUE-NAME reader
        // reads.
        SLOT_INDEX = Fixnum.constants[0];
    }

    @Override
    public final LispObject execute(LispObject form) {
        LispThread thread = LispThread.currentThread();
        // With arguments (v a), LENGTH of form.cdr() is 2 and the rewrite goes ahead; (v) or (v a
        // b) take the error branch.
        if (((Fixnum) thread.execute(LENGTH, form.cdr())).value != 2) {
            // wrong argument count: report it and leave the form untransformed
            Symbol list = LIST;
            LispObject[] args = new LispObject[13];
            args[0] = ARG_COUNT_ERROR;
            args[1] = KIND_KEYWORD;
            args[2] = DEFMACRO;
            args[3] = NAME_KEYWORD;
            args[4] = SETF_CONSTANT_VALUE_NAME;
            args[5] = ARGUMENT_KEYWORD;
            args[6] = form.cdr();
            args[7] = LAMBDA_LIST_KEYWORD;
            args[8] = LAMBDA_LIST;
            args[9] = MINIMUM_KEYWORD;
            args[10] = ARG_COUNT;
            args[11] = MAXIMUM_KEYWORD;
            args[12] = ARG_COUNT;
            thread.execute(list, args);
            // Clears the multiple values left by the LIST call.
            thread._values = null;
            return form;
        }
        // Second element of the form: the value to store.
        LispObject value = form.cadr();
        // Third element: the structure instance.
        LispObject instance = form.cdr().cadr();
        // The result lists the instance before index and value, so (v a) becomes (STRUCTURE-SET
        // (THE CONSTANT-VALUE-ATTRIBUTE a) 0 v).
        return new Cons(STRUCTURE_SET,
                new Cons(new Cons(THE, new Cons(CONSTANT_VALUE_ATTRIBUTE, new Cons(instance))),
                new Cons(SLOT_INDEX, new Cons(value))));
    }

    public jvm_class_file_481() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#184?)"));
    }
}
