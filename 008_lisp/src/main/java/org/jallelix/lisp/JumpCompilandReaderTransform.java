/*
 * Source transform for JVM::JUMP-COMPILAND call forms. It takes the whole form, requires exactly
 * one argument after the operator, and rewrites it into (SYSTEM::STRUCTURE-REF (THE JVM::JUMP-NODE
 * instance) 2). Any other argument count returns the form unchanged. The slot index must agree
 * with the reader that InstallJumpCompilandReader builds for slot 2.
 */
package org.jallelix.lisp;

public final class JumpCompilandReaderTransform extends CompiledPrimitive {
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

    static final Symbol JUMP_COMPILAND =
        Lisp.internInPackage("JUMP-COMPILAND", "JVM");

    static final Symbol ARGUMENT_KEYWORD =
        Lisp.internKeyword("ARGUMENT");

    static final Symbol LAMBDA_LIST_KEYWORD =
        Lisp.internKeyword("LAMBDA-LIST");

    static final LispObject INSTANCE_LIST =
        Lisp.readObjectFromString("(SYSTEM::INSTANCE)");

    static final Symbol MINIMUM_KEYWORD =
        Lisp.internKeyword("MINIMUM");

    /**
     * The expected argument count, kept separate from SLOT_INDEX because here the two differ: one
     * argument, slot 2.
     */
    static final LispInteger ARITY = Fixnum.constants[1];

    static final Symbol MAXIMUM_KEYWORD =
        Lisp.internKeyword("MAXIMUM");

    static final LispInteger SLOT_INDEX = Fixnum.constants[2];

    public final LispObject execute(LispObject arg) {
        final LispThread thread = LispThread.currentThread();
        // The cdr holds only the arguments: (jump-compiland n) gives (n), length 1, and is
        // rewritten. Zero or several arguments land here.
        if (((Fixnum) thread.execute(LENGTH, arg.cdr())).value != 1) {
            // Wrong argument count: build the error description and leave the form untransformed.
            thread.execute(LIST, new LispObject[] {
                ARG_COUNT_ERROR,
                KIND_KEYWORD,
                DEFMACRO,
                NAME_KEYWORD,
                JUMP_COMPILAND,
                ARGUMENT_KEYWORD,
                arg.cdr(),
                LAMBDA_LIST_KEYWORD,
                INSTANCE_LIST,
                MINIMUM_KEYWORD,
                ARITY,
                MAXIMUM_KEYWORD,
                ARITY });
            // Drops the multiple values from the LIST call before the original form is returned.
            thread._values = null;
            return arg;
        }
        // For (jump-compiland (g)), this is (g), and the result is (structure-ref (the jump-node
        // (g)) 2), with (g) left unevaluated inside the new form.
        LispObject instance = arg.cadr();
        return new Cons(STRUCTURE_REF,
                        new Cons(new Cons(THE,
                                          new Cons(JUMP_NODE,
                                                   new Cons(instance))),
                                 new Cons(SLOT_INDEX)));
    }

    public JumpCompilandReaderTransform() {
        super(Lisp.NIL,
              Lisp.readObjectFromString("(#267?)"));
    }
}
