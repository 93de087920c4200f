/*
 * Source transform for (SETF JVM::JUMP-CHILDREN) call forms. It requires exactly two arguments,
 * the new value then the instance, and rewrites the call into (SYSTEM::STRUCTURE-SET (THE
 * JVM::JUMP-NODE instance) 1 value). Any other count returns the form unchanged. Slot 1 is the
 * same index that JumpChildrenReaderTransform reads, so the setter and the reader address one
 * slot.
 */
package org.jallelix.lisp;

public final class SetJumpChildrenTransform extends CompiledPrimitive {
    static final Symbol STRUCTURE_SET =
        Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");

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

    static final LispObject SETF_JUMP_CHILDREN_NAME =
        Lisp.readObjectFromString("(SETF JUMP-CHILDREN)");

    static final Symbol ARGUMENT_KEYWORD =
        Lisp.internKeyword("ARGUMENT");

    static final Symbol LAMBDA_LIST_KEYWORD =
        Lisp.internKeyword("LAMBDA-LIST");

    static final LispObject VALUE_INSTANCE_LIST =
        Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

    static final Symbol MINIMUM_KEYWORD =
        Lisp.internKeyword("MINIMUM");

    /**
     * The required argument count, kept apart from SLOT_INDEX because here they differ: two
     * arguments, slot 1.
     */
    static final LispInteger ARITY = Fixnum.constants[2];

    static final Symbol MAXIMUM_KEYWORD =
        Lisp.internKeyword("MAXIMUM");

    static final LispInteger SLOT_INDEX = Fixnum.constants[1];

    public final LispObject execute(LispObject arg) {
        final LispThread thread = LispThread.currentThread();
        // The arguments after the operator must number exactly two. With arguments v and n the cdr
        // is (v n), so the form is rewritten, while one or three arguments reach this branch.
        if (((Fixnum) thread.execute(LENGTH, arg.cdr())).value != 2) {
            // Wrong argument count: build the error description and leave the form untransformed.
            thread.execute(LIST, new LispObject[] {
                ARG_COUNT_ERROR,
                KIND_KEYWORD,
                DEFMACRO,
                NAME_KEYWORD,
                SETF_JUMP_CHILDREN_NAME,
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
        // The value comes first and the instance second, so arguments v and n become
        // (structure-set (the jump-node n) 1 v), with the value moved to the end.
        LispObject value = arg.cadr();
        LispObject instance = arg.cdr().cadr();
        return new Cons(STRUCTURE_SET,
                        new Cons(new Cons(THE,
                                          new Cons(JUMP_NODE,
                                                   new Cons(instance))),
                                 new Cons(SLOT_INDEX,
                                          new Cons(value))));
    }

    public SetJumpChildrenTransform() {
        super(Lisp.NIL,
              Lisp.readObjectFromString("(#266?)"));
    }
}
