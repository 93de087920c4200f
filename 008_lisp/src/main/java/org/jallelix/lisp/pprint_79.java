/*
 * Turns a (SETF PREFIX) call form, written with the new value first and the instance second, into
 * (SYSTEM::STRUCTURE-SET (THE XP::XP-STRUCTURE instance) SLOT_INDEX value). execute checks for
 * exactly two arguments after the operator and builds the result from fresh conses. Otherwise the
 * form is returned unchanged.
 */
package org.jallelix.lisp;

public final class pprint_79 extends CompiledPrimitive
{
    /**
     * Same index as the PREFIX reader and read transform, so a value stored here is the one those
     * reads return.
     */
    static final LispInteger SLOT_INDEX = Fixnum.constants[14];

    static final Symbol XP_STRUCTURE = Lisp.internInPackage("XP-STRUCTURE", "XP");
    static final Symbol THE = Symbol.THE;

    static final Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
    static final Symbol KEY_MAXIMUM = Lisp.internKeyword("MAXIMUM");
    static final LispInteger ARG_COUNT = Fixnum.constants[2];
    static final Symbol KEY_MINIMUM = Lisp.internKeyword("MINIMUM");
    static final LispObject LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
    static final Symbol KEY_LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
    static final Symbol KEY_ARGUMENT = Lisp.internKeyword("ARGUMENT");
    static final LispObject SETF_PREFIX = Lisp.readObjectFromString("(SETF PREFIX)");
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
        // Example: ((SETF PREFIX) v s) has argument list (v s) of length 2 and passes; one or
        // three arguments make execute return the form as given.
        if (((Fixnum) thread.execute(LENGTH, form.cdr())).value != 2)
        {
            thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KEY_KIND, DEFMACRO,
                           KEY_NAME, SETF_PREFIX, KEY_ARGUMENT, form.cdr(),
                           KEY_LAMBDA_LIST, LAMBDA_LIST, KEY_MINIMUM, ARG_COUNT,
                           KEY_MAXIMUM, ARG_COUNT });
            thread._values = null;
            return form;
        }
        LispObject value = form.cadr();
        // form.cdr().cadr() is the form's third element, the instance; the value goes last in the
        // output, after the slot index.
        LispObject instance = form.cdr().cadr();
        return
            new Cons(STRUCTURE_SET,
                    new Cons(new Cons(THE,
                                    new Cons(XP_STRUCTURE,
                                            new Cons(instance))),
                            new Cons(SLOT_INDEX,
                                    new Cons(value))));
    }

    public pprint_79() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#47?)"));
    }
}
