/*
 * Rewrites a setf call form ((setf block-stack-ptr) v s) into a slot store on slot 6 of an
 * XP-STRUCTURE, provided it carries exactly two arguments. The new value comes first in the input
 * but last in the output, so the two arguments are pulled out one by one and reordered rather than
 * carried across as a tail.
 */
package org.jallelix.lisp;

// Source transform: ((setf block-stack-ptr) value instance)
//   => (structure-set (the xp-structure instance) 6 value)
public final class pprint_39 extends CompiledPrimitive {
    static final Symbol LENGTH = Symbol.LENGTH;

    static final Symbol LIST = Symbol.LIST;

    static final Symbol ARG_COUNT_ERROR =
        Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    static final Symbol KIND_KEYWORD = Lisp.internKeyword("KIND");

    static final Symbol DEFMACRO = Symbol.DEFMACRO;

    static final Symbol NAME_KEYWORD = Keyword.NAME;

    static final LispObject SETF_XP_STRUCTURE =
        Lisp.readObjectFromString("(SETF BLOCK-STACK-PTR)");

    static final Symbol ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");

    static final Symbol LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");

    static final LispObject VALUE_INSTANCE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

    static final Symbol MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");

    static final LispInteger TWO = Fixnum.constants[2];

    static final Symbol MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");

    static final Symbol STRUCTURE_SET =
        Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");

    static final Symbol THE = Symbol.THE;

    static final Symbol XP_STRUCTURE_P =
        Lisp.internInPackage("XP-STRUCTURE", "XP");

    /**
     * Same slot 6 as the reader transform in pprint_37; the two must agree.
     */
    static final LispInteger XP_STRUCTURE_BLOCK_STACK_PTR_INDEX =
        Fixnum.constants[6];

    public pprint_39() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#31?)"));
    }

    @Override
    public final LispObject execute(LispObject form) {
        final LispThread thread = LispThread.currentThread();
        // For ((setf block-stack-ptr) v s) the argument list (v s) has length 2; one or three
        // arguments fall into the branch below.
        if (((Fixnum)thread.execute(LENGTH, form.cdr())).value != 2) {
            // Wrong argument count: the form is returned unchanged.
            thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR,
                           KIND_KEYWORD, DEFMACRO, NAME_KEYWORD, SETF_XP_STRUCTURE,
                           ARGUMENT_KEYWORD, form.cdr(),
                           LAMBDA_LIST_KEYWORD, VALUE_INSTANCE_LAMBDA_LIST,
                           MINIMUM_KEYWORD, TWO,
                           MAXIMUM_KEYWORD, TWO });
            // Clears _values left by the LIST call before the form is returned.
            thread._values = null;
            return form;
        }
        final LispObject newvalue = form.cadr();
        // With argument list (v s), its cadr is s, giving (structure-set (the xp-structure s) 6
        // v).
        final LispObject instance = form.cdr().cadr();
        return new Cons(STRUCTURE_SET,
                        new Cons(new Cons(THE, new Cons(XP_STRUCTURE_P, new Cons(instance))),
                                 new Cons(XP_STRUCTURE_BLOCK_STACK_PTR_INDEX,
                                          new Cons(newvalue))));
    }
}
