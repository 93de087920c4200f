/*
 * Builds the expansion that calls to TABLE-NAME are rewritten into. It checks that the call has
 * exactly one argument, then rewrites it to read slot 0 with STRUCTURE-REF from that argument
 * declared as a TABLE.
 */
package org.jallelix.lisp;

public final class catalogue_tmpHJ1Y8CWK_27 extends CompiledPrimitive {
    // Expands (table-name instance) into (structure-ref (the table instance) 0).
    @Override
    public final LispObject execute(LispObject args) {
        LispThread thread = LispThread.currentThread();
        // args is the whole call form, so its cdr is the argument list; (table-name x) gives (x),
        // length 1, and any other count takes this branch.
        if (((Fixnum) thread.execute(LENGTH, args.cdr())).value != 1) {
            // Builds a keyword list describing the mismatch: kind DEFMACRO, the name, the actual
            // arguments, the lambda list, and a minimum and maximum of one. It then returns the
            // form unchanged rather than an expansion.
            thread.execute(LIST, new LispObject[] {ARG_COUNT_ERROR, KIND, DEFMACRO, NAME, TABLE_NAME,
                    ARGUMENT, args.cdr(),
                    LAMBDA_LIST, INSTANCE_LAMBDA_LIST,
                    MINIMUM, ONE,
                    MAXIMUM, ONE});
            thread._values = null;
            return args;
        }
        LispObject instance = args.cadr();
        // For (table-name x) this yields (structure-ref (the table x) 0).
        return new Cons(STRUCTURE_REF,
                new Cons(new Cons(THE, new Cons(TABLE, new Cons(instance))),
                        new Cons(ZERO)));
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
    static final Symbol TABLE = Lisp.internInPackage("TABLE", "FCDB");
    static final Symbol TABLE_NAME = Lisp.internInPackage("TABLE-NAME", "FCDB");
    static final Symbol THE = Symbol.THE;
    static final LispInteger ONE = Fixnum.constants[1];
    static final LispInteger ZERO = Fixnum.constants[0];

    public catalogue_tmpHJ1Y8CWK_27() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#18?)"));
    }
}
