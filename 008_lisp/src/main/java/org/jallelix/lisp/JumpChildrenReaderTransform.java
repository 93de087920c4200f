/*
 * Source transform for JVM::JUMP-CHILDREN call forms. It receives the whole call form and checks
 * that exactly one argument follows the operator. If so, it rewrites the call into a direct slot
 * access, (SYSTEM::STRUCTURE-REF (THE JVM::JUMP-NODE instance) 1). With any other argument count
 * it returns the form unchanged.
 */
package org.jallelix.lisp;

public final class JumpChildrenReaderTransform extends CompiledPrimitive {
    static final Symbol STRUCTURE_REF =
        Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");

    static final Symbol THE = Symbol.THE;

    static final Symbol JUMP_NODE =
        Lisp.internInPackage("JUMP-NODE", "JVM");

    static final Symbol LENGTH = Symbol.LENGTH;

    static final Symbol LIST = Symbol.LIST;

    static final Symbol ARG_COUNT_ERROR =
        Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    static final Symbol KIND_KEYWORD = Lisp.internKeyword("KIND");

    static final Symbol DEFMACRO = Symbol.DEFMACRO;

    static final Symbol NAME_KEYWORD = Keyword.NAME;

    static final Symbol JUMP_CHILDREN =
        Lisp.internInPackage("JUMP-CHILDREN", "JVM");

    static final Symbol ARGUMENT_KEYWORD =
        Lisp.internKeyword("ARGUMENT");

    static final Symbol LAMBDA_LIST_KEYWORD =
        Lisp.internKeyword("LAMBDA-LIST");

    static final LispObject INSTANCE_LIST =
        Lisp.readObjectFromString("(SYSTEM::INSTANCE)");

    static final Symbol MINIMUM_KEYWORD =
        Lisp.internKeyword("MINIMUM");

    /**
     * The value 1 serves both as the slot index read and as the one-argument minimum and maximum
     * in the error description, which works only because the two happen to be equal here.
     */
    static final LispInteger SLOT_INDEX = Fixnum.constants[1];

    static final Symbol MAXIMUM_KEYWORD =
        Lisp.internKeyword("MAXIMUM");

    public final LispObject execute(LispObject arg) {
        final LispThread thread = LispThread.currentThread();
        // LENGTH counts the arguments after the operator. For (jump-children n), the cdr is (n)
        // with length 1, so the form is rewritten. Both (jump-children) and (jump-children a b)
        // give 0 or 2 and take this branch.
        if (((Fixnum) thread.execute(LENGTH, arg.cdr())).value != 1) {
            // Wrong argument count: build the error description and leave the form untransformed.
            thread.execute(LIST, new LispObject[] {
                ARG_COUNT_ERROR,
                KIND_KEYWORD,
                DEFMACRO,
                NAME_KEYWORD,
                JUMP_CHILDREN,
                ARGUMENT_KEYWORD,
                arg.cdr(),
                LAMBDA_LIST_KEYWORD,
                INSTANCE_LIST,
                MINIMUM_KEYWORD,
                SLOT_INDEX,
                MAXIMUM_KEYWORD,
                SLOT_INDEX });
            // Drops the multiple values from the LIST call before the original form is returned.
            thread._values = null;
            return arg;
        }
        // The sole argument form is placed unevaluated inside THE, so (jump-children (f)) becomes
        // (structure-ref (the jump-node (f)) 1).
        LispObject instance = arg.cadr();
        return new Cons(STRUCTURE_REF,
                        new Cons(new Cons(THE,
                                          new Cons(JUMP_NODE,
                                                   new Cons(instance))),
                                 new Cons(SLOT_INDEX)));
    }

    public JumpChildrenReaderTransform() {
        super(Lisp.NIL,
              Lisp.readObjectFromString("(#265?)"));
    }
}
