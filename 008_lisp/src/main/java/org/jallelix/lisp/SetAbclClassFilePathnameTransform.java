/*
 * Source transform for (SETF JVM::ABCL-CLASS-FILE-PATHNAME) call forms. It requires exactly two
 * arguments, the new value first and the instance second, matching the (VALUE INSTANCE) lambda
 * list. It rewrites the call into (SYSTEM::STRUCTURE-SET (THE JVM::ABCL-CLASS-FILE instance) 8
 * value). Any other argument count leaves the form as given.
 */
package org.jallelix.lisp;

public final class SetAbclClassFilePathnameTransform
        extends CompiledPrimitive {
    static final Symbol STRUCTURE_SET =
        Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");

    static final Symbol THE = Symbol.THE;

    static final Symbol ABCL_CLASS_FILE =
        Lisp.internInPackage("ABCL-CLASS-FILE", "JVM");

    static final Symbol LENGTH = Symbol.LENGTH;

    static final Symbol LIST = Symbol.LIST;

    static final Symbol ARG_COUNT_ERROR =
        Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    static final Symbol KIND_KEYWORD = Lisp.internKeyword("KIND");

    static final Symbol DEFMACRO = Symbol.DEFMACRO;

    static final Symbol NAME_KEYWORD = Keyword.NAME;

    static final LispObject SETF_ABCL_CLASS_FILE_PATHNAME_NAME =
        Lisp.readObjectFromString("(SETF ABCL-CLASS-FILE-PATHNAME)");

    static final Symbol ARGUMENT_KEYWORD =
        Lisp.internKeyword("ARGUMENT");

    static final Symbol LAMBDA_LIST_KEYWORD =
        Lisp.internKeyword("LAMBDA-LIST");

    /**
     * This lambda list appears only in the error description and records the argument order that
     * execute relies on.
     */
    static final LispObject VALUE_INSTANCE_LIST =
        Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

    static final Symbol MINIMUM_KEYWORD =
        Lisp.internKeyword("MINIMUM");

    /**
     * The required argument count, distinct from the slot index 8 written below.
     */
    static final LispInteger ARITY = Fixnum.constants[2];

    static final Symbol MAXIMUM_KEYWORD =
        Lisp.internKeyword("MAXIMUM");

    /**
     * The slot of ABCL-CLASS-FILE that the rewritten form writes.
     */
    static final LispInteger SLOT_INDEX = Fixnum.constants[8];

    public final LispObject execute(LispObject arg) {
        final LispThread thread = LispThread.currentThread();
        // For a form with arguments p and cf, the cdr is (p cf), with length 2. A form with one
        // argument or with three arguments falls into the branch below.
        if (((Fixnum) thread.execute(LENGTH, arg.cdr())).value != 2) {
            // Wrong argument count: build the error description and leave the form untransformed.
            thread.execute(LIST, new LispObject[] {
                ARG_COUNT_ERROR,
                KIND_KEYWORD,
                DEFMACRO,
                NAME_KEYWORD,
                SETF_ABCL_CLASS_FILE_PATHNAME_NAME,
                ARGUMENT_KEYWORD,
                arg.cdr(),
                LAMBDA_LIST_KEYWORD,
                VALUE_INSTANCE_LIST,
                MINIMUM_KEYWORD,
                ARITY,
                MAXIMUM_KEYWORD,
                ARITY });
            // Drops the multiple values from the LIST call before the original form is returned.
            thread._values = null;
            return arg;
        }
        // cadr is the first argument, the new value. The instance is the second argument, reached
        // through cdr then cadr. So arguments p and cf yield (structure-set (the abcl-class-file
        // cf) 8 p).
        LispObject value = arg.cadr();
        LispObject instance = arg.cdr().cadr();
        return new Cons(STRUCTURE_SET,
                        new Cons(new Cons(THE,
                                          new Cons(ABCL_CLASS_FILE,
                                                   new Cons(instance))),
                                 new Cons(SLOT_INDEX,
                                          new Cons(value))));
    }

    public SetAbclClassFilePathnameTransform() {
        super(Lisp.NIL,
              Lisp.readObjectFromString("(#36?)"));
    }
}
