/*
 * Expands a (SETF QRIGHT) call form into a direct slot store on an XP::XP-STRUCTURE instance, so
 * the assignment needs no function call. execute takes the whole form and checks that exactly two
 * arguments follow the operator. It then builds (SYSTEM::STRUCTURE-SET (THE XP::XP-STRUCTURE
 * instance) SLOT_INDEX value) from fresh conses; with any other argument count it returns the form
 * unchanged.
 */
package org.jallelix.lisp;

public final class pprint_74 extends CompiledPrimitive
{
    /**
     * Slot position placed as the third element of every STRUCTURE-SET form this transform builds.
     */
    static final LispInteger SLOT_INDEX = Fixnum.constants[13];

    static final Symbol XP_STRUCTURE = Lisp.internInPackage("XP-STRUCTURE", "XP");
    static final Symbol THE = Symbol.THE;

    static final Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
    static final Symbol KEY_MAXIMUM = Lisp.internKeyword("MAXIMUM");
    static final LispInteger ARG_COUNT = Fixnum.constants[2];
    static final Symbol KEY_MINIMUM = Lisp.internKeyword("MINIMUM");
    static final LispObject LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
    static final Symbol KEY_LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
    static final Symbol KEY_ARGUMENT = Lisp.internKeyword("ARGUMENT");
    static final LispObject SETF_QRIGHT = Lisp.readObjectFromString("(SETF QRIGHT)");
    static final Symbol KEY_NAME = Keyword.NAME;
    static final Symbol DEFMACRO = Symbol.DEFMACRO;
    static final Symbol KEY_KIND = Lisp.internKeyword("KIND");
    static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol LIST = Symbol.LIST;
    static final Symbol LENGTH = Symbol.LENGTH;

    @Override
    public final LispObject execute(LispObject form)
    {
        LispThread thread = LispThread.currentThread();
        // form.cdr() is the argument list, so ((SETF QRIGHT) v s) gives length 2 and passes;
        // minimum and maximum below are both ARG_COUNT, so only exactly two arguments are
        // accepted.
        if (((Fixnum) thread.execute(LENGTH, form.cdr())).value != 2)
        {
            thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KEY_KIND, DEFMACRO,
                           KEY_NAME, SETF_QRIGHT, KEY_ARGUMENT, form.cdr(),
                           KEY_LAMBDA_LIST, LAMBDA_LIST, KEY_MINIMUM, ARG_COUNT,
                           KEY_MAXIMUM, ARG_COUNT });
            thread._values = null;
            return form;
        }
        LispObject value = form.cadr();
        // The lambda list is (VALUE INSTANCE): the value comes first and the instance second, the
        // reverse of their order in the built STRUCTURE-SET form.
        LispObject instance = form.cdr().cadr();
        return
            new Cons(STRUCTURE_SET,
                    new Cons(new Cons(THE,
                                    new Cons(XP_STRUCTURE,
                                            new Cons(instance))),
                            new Cons(SLOT_INDEX,
                                    new Cons(value))));
    }

    public pprint_74() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#45?)"));
    }
}
