/*
 * Rewrites a call form (block-stack-ptr s) that has exactly one argument into a slot access on
 * slot 6 of an XP-STRUCTURE; any other argument count gets the form back as given.
 */
package org.jallelix.lisp;

// Source transform: (block-stack-ptr instance) => (structure-ref (the xp-structure instance) 6)
public final class pprint_37 extends CompiledPrimitive {
    static final Symbol LENGTH = Symbol.LENGTH;

    static final Symbol LIST = Symbol.LIST;

    static final Symbol ARG_COUNT_ERROR =
        Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    static final Symbol KIND_KEYWORD = Lisp.internKeyword("KIND");

    static final Symbol DEFMACRO = Symbol.DEFMACRO;

    static final Symbol NAME_KEYWORD = Keyword.NAME;

    static final Symbol XP_STRUCTURE = Lisp.internInPackage("BLOCK-STACK-PTR", "XP");

    static final Symbol ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");

    static final Symbol LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");

    static final LispObject INSTANCE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");

    static final Symbol MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");

    static final LispInteger ONE = Fixnum.constants[1];

    static final Symbol MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");

    static final Symbol STRUCTURE_REF =
        Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");

    static final Symbol THE = Symbol.THE;

    /**
     * Holds the type name XP-STRUCTURE, not a predicate, because it is placed right after THE in
     * the output form.
     */
    static final Symbol XP_STRUCTURE_P =
        Lisp.internInPackage("XP-STRUCTURE", "XP");

    /**
     * Slot 6 must stay the same as the index pprint_39 uses when writing BLOCK-STACK-PTR.
     */
    static final LispInteger XP_STRUCTURE_BLOCK_STACK_PTR_INDEX =
        Fixnum.constants[6];

    public pprint_37() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#30?)"));
    }

    @Override
    public final LispObject execute(LispObject form) {
        final LispThread thread = LispThread.currentThread();
        // form.cdr() is the argument list: for (block-stack-ptr s) it is (s), length 1, so the
        // rewrite goes ahead; (block-stack-ptr) or (block-stack-ptr a b) give 0 or 2 and take the
        // branch below.
        if (((Fixnum)thread.execute(LENGTH, form.cdr())).value != 1) {
            // Wrong argument count: the form is returned unchanged.
            thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR,
                           KIND_KEYWORD, DEFMACRO, NAME_KEYWORD, XP_STRUCTURE,
                           ARGUMENT_KEYWORD, form.cdr(),
                           LAMBDA_LIST_KEYWORD, INSTANCE_LAMBDA_LIST,
                           MINIMUM_KEYWORD, ONE,
                           MAXIMUM_KEYWORD, ONE });
            // Clears _values, which the LIST call above may have set, before the form is returned.
            thread._values = null;
            return form;
        }
        // cadr is the sole argument, and the result holds that same object rather than a copy.
        final LispObject instance = form.cadr();
        return new Cons(STRUCTURE_REF,
                        new Cons(new Cons(THE, new Cons(XP_STRUCTURE_P, new Cons(instance))),
                                 new Cons(XP_STRUCTURE_BLOCK_STACK_PTR_INDEX)));
    }
}
