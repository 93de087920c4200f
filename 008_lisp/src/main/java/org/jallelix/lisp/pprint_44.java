/*
 * Rewrites ((setf buffer) v s) into a slot store on slot 7 of an XP-STRUCTURE when exactly two
 * arguments are given, returning any other form as given. Value and instance swap places: the
 * store form takes the instance first, wrapped in THE, then the slot index, then the value.
 */
package org.jallelix.lisp;

// Source transform: ((setf buffer) value instance)
//   => (structure-set (the xp-structure instance) 7 value)
public final class pprint_44 extends CompiledPrimitive {
    static final Symbol LENGTH = Symbol.LENGTH;

    static final Symbol LIST = Symbol.LIST;

    static final Symbol ARG_COUNT_ERROR =
        Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    static final Symbol KIND_KEYWORD = Lisp.internKeyword("KIND");

    static final Symbol DEFMACRO = Symbol.DEFMACRO;

    static final Symbol NAME_KEYWORD = Keyword.NAME;

    static final LispObject SETF_XP_STRUCTURE =
        Lisp.readObjectFromString("(SETF BUFFER)");

    static final Symbol ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");

    static final Symbol LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");

    static final LispObject VALUE_INSTANCE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

    static final Symbol MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");

    static final LispInteger TWO = Fixnum.constants[2];

    static final Symbol MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");

    static final Symbol STRUCTURE_SET =
        Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");

    static final Symbol THE = Symbol.THE;

    /**
     * Type name placed after THE in the output.
     */
    static final Symbol XP_STRUCTURE_P =
        Lisp.internInPackage("XP-STRUCTURE", "XP");

    /**
     * Must match slot 7 used by the reader transform in pprint_42.
     */
    static final LispInteger XP_STRUCTURE_BUFFER_INDEX = Fixnum.constants[7];

    public pprint_44() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#33?)"));
    }

    @Override
    public final LispObject execute(LispObject form) {
        final LispThread thread = LispThread.currentThread();
        // Argument list (v s) has length 2; a call with one or three arguments takes the branch
        // below instead.
        if (((Fixnum)thread.execute(LENGTH, form.cdr())).value != 2) {
            // Wrong argument count: the form is returned unchanged.
            thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR,
                           KIND_KEYWORD, DEFMACRO, NAME_KEYWORD, SETF_XP_STRUCTURE,
                           ARGUMENT_KEYWORD, form.cdr(),
                           LAMBDA_LIST_KEYWORD, VALUE_INSTANCE_LAMBDA_LIST,
                           MINIMUM_KEYWORD, TWO,
                           MAXIMUM_KEYWORD, TWO });
            // Clears values the LIST call left behind before returning.
            thread._values = null;
            return form;
        }
        final LispObject newvalue = form.cadr();
        // form.cdr() is (v s) and its cadr is s, so the output is (structure-set (the xp-structure
        // s) 7 v).
        final LispObject instance = form.cdr().cadr();
        return new Cons(STRUCTURE_SET,
                        new Cons(new Cons(THE, new Cons(XP_STRUCTURE_P, new Cons(instance))),
                                 new Cons(XP_STRUCTURE_BUFFER_INDEX,
                                          new Cons(newvalue))));
    }
}
