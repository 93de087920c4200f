/*
 * Rewrites (buffer s) into a slot access on slot 7 of an XP-STRUCTURE when the form has exactly
 * one argument, and otherwise returns the form as given. The result holds the argument object
 * itself inside a THE form naming the type.
 */
package org.jallelix.lisp;

// Source transform: (buffer instance) => (structure-ref (the xp-structure instance) 7)
public final class pprint_42 extends CompiledPrimitive {
    static final Symbol LENGTH = Symbol.LENGTH;

    static final Symbol LIST = Symbol.LIST;

    static final Symbol ARG_COUNT_ERROR =
        Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    static final Symbol KIND_KEYWORD = Lisp.internKeyword("KIND");

    static final Symbol DEFMACRO = Symbol.DEFMACRO;

    static final Symbol NAME_KEYWORD = Keyword.NAME;

    static final Symbol XP_STRUCTURE = Lisp.internInPackage("BUFFER", "XP");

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
     * Holds the type XP-STRUCTURE used after THE, not a predicate.
     */
    static final Symbol XP_STRUCTURE_P =
        Lisp.internInPackage("XP-STRUCTURE", "XP");

    /**
     * Same slot 7 as the BUFFER writer transform in pprint_44 and the reader installed by
     * pprint_40.
     */
    static final LispInteger XP_STRUCTURE_BUFFER_INDEX = Fixnum.constants[7];

    public pprint_42() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#32?)"));
    }

    @Override
    public final LispObject execute(LispObject form) {
        final LispThread thread = LispThread.currentThread();
        // The argument list of (buffer s) is (s), length 1; (buffer) yields 0 and takes the branch
        // below.
        if (((Fixnum)thread.execute(LENGTH, form.cdr())).value != 1) {
            // Wrong argument count: the form is returned unchanged.
            thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR,
                           KIND_KEYWORD, DEFMACRO, NAME_KEYWORD, XP_STRUCTURE,
                           ARGUMENT_KEYWORD, form.cdr(),
                           LAMBDA_LIST_KEYWORD, INSTANCE_LAMBDA_LIST,
                           MINIMUM_KEYWORD, ONE,
                           MAXIMUM_KEYWORD, ONE });
            // Drops values left by the LIST call so only the form is returned.
            thread._values = null;
            return form;
        }
        // cadr picks s out of (buffer s); the output shares that object rather than a copy.
        final LispObject instance = form.cadr();
        return new Cons(STRUCTURE_REF,
                        new Cons(new Cons(THE, new Cons(XP_STRUCTURE_P, new Cons(instance))),
                                 new Cons(XP_STRUCTURE_BUFFER_INDEX)));
    }
}
