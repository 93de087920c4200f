/*
 * Rewrites (charpos s) into a slot access on slot 8 of an XP-STRUCTURE when the form has exactly
 * one argument; with any other count the form is returned as given. The argument form is placed
 * inside a THE form naming the type XP-STRUCTURE.
 */
package org.jallelix.lisp;

// Source transform: (charpos instance) => (structure-ref (the xp-structure instance) 8)
public final class pprint_47 extends CompiledPrimitive {
    static final Symbol LENGTH = Symbol.LENGTH;

    static final Symbol LIST = Symbol.LIST;

    static final Symbol ARG_COUNT_ERROR =
        Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    static final Symbol KIND_KEYWORD = Lisp.internKeyword("KIND");

    static final Symbol DEFMACRO = Symbol.DEFMACRO;

    static final Symbol NAME_KEYWORD = Keyword.NAME;

    static final Symbol XP_STRUCTURE = Lisp.internInPackage("CHARPOS", "XP");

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
     * Holds the type name XP-STRUCTURE that follows THE in the output.
     */
    static final Symbol XP_STRUCTURE_P =
        Lisp.internInPackage("XP-STRUCTURE", "XP");

    /**
     * Slot 8, the same index pprint_45 passes to MAKE-STRUCTURE-READER for CHARPOS.
     */
    static final LispInteger XP_STRUCTURE_CHARPOS_INDEX = Fixnum.constants[8];

    public pprint_47() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#34?)"));
    }

    @Override
    public final LispObject execute(LispObject form) {
        final LispThread thread = LispThread.currentThread();
        // (charpos s) has argument list (s) of length 1; (charpos) or (charpos a b) give 0 or 2
        // and fall into the branch below.
        if (((Fixnum)thread.execute(LENGTH, form.cdr())).value != 1) {
            // Wrong argument count: the form is returned unchanged.
            thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR,
                           KIND_KEYWORD, DEFMACRO, NAME_KEYWORD, XP_STRUCTURE,
                           ARGUMENT_KEYWORD, form.cdr(),
                           LAMBDA_LIST_KEYWORD, INSTANCE_LAMBDA_LIST,
                           MINIMUM_KEYWORD, ONE,
                           MAXIMUM_KEYWORD, ONE });
            // Clears values left by the LIST call so the form alone is returned.
            thread._values = null;
            return form;
        }
        // For (charpos s) this is s, and the result is (structure-ref (the xp-structure s) 8).
        final LispObject instance = form.cadr();
        return new Cons(STRUCTURE_REF,
                        new Cons(new Cons(THE, new Cons(XP_STRUCTURE_P, new Cons(instance))),
                                 new Cons(XP_STRUCTURE_CHARPOS_INDEX)));
    }
}
