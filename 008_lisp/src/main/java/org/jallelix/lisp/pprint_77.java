/*
 * Rewrites a (PREFIX instance) call form into (SYSTEM::STRUCTURE-REF (THE XP::XP-STRUCTURE
 * instance) SLOT_INDEX), which reads the slot directly. execute receives the whole form, requires
 * exactly one argument after the operator, and builds the replacement from fresh conses. Any other
 * argument count returns the form unchanged.
 */
package org.jallelix.lisp;

public final class pprint_77 extends CompiledPrimitive
{
    /**
     * Must stay equal to the index the PREFIX reader in pprint_75 uses; otherwise inlined reads
     * and called reads would see different slots.
     */
    static final LispInteger SLOT_INDEX = Fixnum.constants[14];

    static final Symbol XP_STRUCTURE = Lisp.internInPackage("XP-STRUCTURE", "XP");
    static final Symbol THE = Symbol.THE;

    static final Symbol PREFIX = Lisp.internInPackage("PREFIX", "XP");
    static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
    static final Symbol KEY_MAXIMUM = Lisp.internKeyword("MAXIMUM");
    static final LispInteger ARG_COUNT = Fixnum.constants[1];
    static final Symbol KEY_MINIMUM = Lisp.internKeyword("MINIMUM");
    static final LispObject LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
    static final Symbol KEY_LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
    static final Symbol KEY_ARGUMENT = Lisp.internKeyword("ARGUMENT");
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
        // For (PREFIX x) the argument list (x) has length 1; minimum and maximum below are both
        // ARG_COUNT, so no optional or extra arguments pass.
        if (((Fixnum) thread.execute(LENGTH, form.cdr())).value != 1)
        {
            thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KEY_KIND, DEFMACRO,
                           KEY_NAME, PREFIX, KEY_ARGUMENT, form.cdr(),
                           KEY_LAMBDA_LIST, LAMBDA_LIST, KEY_MINIMUM, ARG_COUNT,
                           KEY_MAXIMUM, ARG_COUNT });
            thread._values = null;
            return form;
        }
        LispObject instance = form.cadr();
        // Example: (PREFIX s) becomes (STRUCTURE-REF (THE XP-STRUCTURE s) SLOT_INDEX); the THE
        // wrapper declares the instance's type to the compiler.
        return
            new Cons(STRUCTURE_REF,
                     new Cons(new Cons(THE,
                                      new Cons(XP_STRUCTURE,
                                               new Cons(instance))),
                              new Cons(SLOT_INDEX)));
    }

    public pprint_77() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#46?)"));
    }
}
