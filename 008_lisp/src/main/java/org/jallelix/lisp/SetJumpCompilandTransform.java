/*
 * Source transform for (SETF JVM::JUMP-COMPILAND) call forms. It requires exactly two arguments,
 * the new value then the instance, and rewrites the call into (SYSTEM::STRUCTURE-SET (THE
 * JVM::JUMP-NODE instance) 2 value). Any other argument count returns the form unchanged. Slot 2
 * matches the index that JumpCompilandReaderTransform reads and that InstallJumpCompilandReader
 * passes to the reader it builds.
 */
package org.jallelix.lisp;

public final class SetJumpCompilandTransform extends CompiledPrimitive {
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

    static final LispObject SETF_JUMP_COMPILAND_NAME =
        Lisp.readObjectFromString("(SETF JUMP-COMPILAND)");

    static final Symbol ARGUMENT_KEYWORD =
        Lisp.internKeyword("ARGUMENT");

    static final Symbol LAMBDA_LIST_KEYWORD =
        Lisp.internKeyword("LAMBDA-LIST");

    static final LispObject VALUE_INSTANCE_LIST =
        Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

    static final Symbol MINIMUM_KEYWORD =
        Lisp.internKeyword("MINIMUM");

    /**
     * The value 2 is both the required argument count and the slot index written, so changing
     * either of them needs a separate constant.
     */
    static final LispInteger FIXNUM_2 = Fixnum.constants[2];

    static final Symbol MAXIMUM_KEYWORD =
        Lisp.internKeyword("MAXIMUM");

    public final LispObject execute(LispObject arg) {
        final LispThread thread = LispThread.currentThread();
        // With arguments v and n, the cdr is (v n) with length 2, so the form is rewritten. Any
        // other length reaches this branch.
        if (((Fixnum) thread.execute(LENGTH, arg.cdr())).value != 2) {
            // Wrong argument count: build the error description and leave the form untransformed.
            thread.execute(LIST, new LispObject[] {
                ARG_COUNT_ERROR,
                KIND_KEYWORD,
                DEFMACRO,
                NAME_KEYWORD,
                SETF_JUMP_COMPILAND_NAME,
                ARGUMENT_KEYWORD,
                arg.cdr(),
                LAMBDA_LIST_KEYWORD,
                VALUE_INSTANCE_LIST,
                MINIMUM_KEYWORD,
                FIXNUM_2,
                MAXIMUM_KEYWORD,
                FIXNUM_2 });
            // Drops the multiple values from the LIST call before the original form is returned.
            thread._values = null;
            return arg;
        }
        // cadr is the new value and the second argument is the instance, so arguments v and n give
        // (structure-set (the jump-node n) 2 v).
        LispObject value = arg.cadr();
        LispObject instance = arg.cdr().cadr();
        return new Cons(STRUCTURE_SET,
                        new Cons(new Cons(THE,
                                          new Cons(JUMP_NODE,
                                                   new Cons(instance))),
                                 new Cons(FIXNUM_2,
                                          new Cons(value))));
    }

    public SetJumpCompilandTransform() {
        super(Lisp.NIL,
              Lisp.readObjectFromString("(#268?)"));
    }
}
