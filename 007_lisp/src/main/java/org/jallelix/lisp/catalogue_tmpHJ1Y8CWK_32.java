/*
 * Builds the expansion for calls to TABLE-FIELDS. It requires exactly one argument and rewrites
 * the call to read slot 1 of that argument, declared as a TABLE.
 */
package org.jallelix.lisp;

public final class catalogue_tmpHJ1Y8CWK_32 extends CompiledPrimitive {
    // Expands (table-fields instance) into (structure-ref (the table instance) 1).
    @Override
    public final LispObject execute(LispObject args) {
        LispThread thread = LispThread.currentThread();
        // The cdr of the form is the argument list; (table-fields x) gives length 1, and any other
        // count takes this branch.
        if (((Fixnum) thread.execute(LENGTH, args.cdr())).value != 1) {
            // Builds a keyword list of the mismatch: kind DEFMACRO, name TABLE-FIELDS, the actual
            // arguments, the lambda list (INSTANCE), and a minimum and maximum of one. It then
            // returns the form unchanged.
            thread.execute(LIST, new LispObject[] {ARG_COUNT_ERROR, KIND, DEFMACRO, NAME, TABLE_FIELDS,
                    ARGUMENT, args.cdr(),
                    LAMBDA_LIST, INSTANCE_LAMBDA_LIST,
                    MINIMUM, ONE,
                    MAXIMUM, ONE});
            thread._values = null;
            return args;
        }
        LispObject instance = args.cadr();
        // (table-fields x) becomes (structure-ref (the table x) 1); ONE serves here as the slot
        // index, while above it is the argument count.
        return new Cons(STRUCTURE_REF,
                new Cons(new Cons(THE, new Cons(SYM_TABLE, new Cons(instance))),
                        new Cons(ONE)));
    }

    static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");
    static final Symbol DEFMACRO = Symbol.DEFMACRO;
    static final LispObject INSTANCE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
    static final Symbol KIND = Lisp.internKeyword("KIND");
    static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
    static final Symbol LENGTH = Symbol.LENGTH;
    static final Symbol LIST = Symbol.LIST;
    static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");
    static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");
    static final Symbol NAME = Keyword.NAME;
    static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
    /**
     * Interns the same FCDB::TABLE symbol that the sibling expanders name TABLE.
     */
    static final Symbol SYM_TABLE = Lisp.internInPackage("TABLE", "FCDB");
    static final Symbol TABLE_FIELDS = Lisp.internInPackage("TABLE-FIELDS", "FCDB");
    static final Symbol THE = Symbol.THE;
    static final LispInteger ONE = Fixnum.constants[1];

    public catalogue_tmpHJ1Y8CWK_32() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#20?)"));
    }
}
