/*
 * Builds the expansion for calls to (SETF TABLE-NAME). It requires exactly two arguments, the new
 * value first and the instance second, and rewrites the call into a STRUCTURE-SET of slot 0.
 */
package org.jallelix.lisp;

public final class catalogue_tmpHJ1Y8CWK_29 extends CompiledPrimitive {
    // Expands ((setf table-name) value instance) into (structure-set (the table instance) 0 value).
    @Override
    public final LispObject execute(LispObject args) {
        LispThread thread = LispThread.currentThread();
        // The cdr drops the operator, so ((setf table-name) v x) counts 2; one or three arguments
        // take this branch.
        if (((Fixnum) thread.execute(LENGTH, args.cdr())).value != 2) {
            // On a mismatch it builds a keyword list naming the operator, the actual arguments,
            // the lambda list (VALUE INSTANCE) and a required count of two. It then returns the
            // form unchanged.
            thread.execute(LIST, new LispObject[] {ARG_COUNT_ERROR, KIND, DEFMACRO, NAME, SETF_TABLE_NAME,
                    ARGUMENT, args.cdr(),
                    LAMBDA_LIST, VALUE_INSTANCE_LAMBDA_LIST,
                    MINIMUM, TWO,
                    MAXIMUM, TWO});
            thread._values = null;
            return args;
        }
        LispObject value = args.cadr();
        // The instance is the caddr of the form, after the value; swapping these two lines would
        // wrap the value instead of the instance in the TABLE declaration.
        LispObject instance = args.cdr().cadr();
        // ((setf table-name) v x) becomes (structure-set (the table x) 0 v), with the slot index
        // before the value.
        return new Cons(STRUCTURE_SET,
                new Cons(new Cons(THE, new Cons(TABLE, new Cons(instance))),
                        new Cons(ZERO, new Cons(value))));
    }

    static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");
    static final Symbol DEFMACRO = Symbol.DEFMACRO;
    static final Symbol KIND = Lisp.internKeyword("KIND");
    static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
    static final Symbol LENGTH = Symbol.LENGTH;
    static final Symbol LIST = Symbol.LIST;
    static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");
    static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");
    static final Symbol NAME = Keyword.NAME;
    static final LispObject SETF_TABLE_NAME = Lisp.readObjectFromString("(SETF TABLE-NAME)");
    static final Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
    static final Symbol TABLE = Lisp.internInPackage("TABLE", "FCDB");
    static final Symbol THE = Symbol.THE;
    static final LispObject VALUE_INSTANCE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
    static final LispInteger TWO = Fixnum.constants[2];
    static final LispInteger ZERO = Fixnum.constants[0];

    public catalogue_tmpHJ1Y8CWK_29() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#19?)"));
    }
}
