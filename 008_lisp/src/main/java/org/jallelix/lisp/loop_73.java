/*
 * Rewrites arguments (u) into (SYSTEM::STRUCTURE-REF (THE LOOP::LOOP-UNIVERSE u) SLOT_INDEX),
 * reading the same slot as the reader installed by loop_71. Constants and symbols live in static
 * fields, so a call only checks the argument count and conses the result. A form with any count
 * other than one is returned as given after the count data is listed.
 */
package org.jallelix.lisp;

public final class loop_73 extends CompiledPrimitive
{
    public loop_73()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#50?)"));
    }

    /**
     * Kept equal to the index in loop_71 so the rewrite and the installed reader read the same
     * slot.
     */
    static final LispInteger SLOT_INDEX = (LispInteger) Fixnum.constants[5];

    static final Symbol LOOP_UNIVERSE = Lisp.internInPackage("LOOP-UNIVERSE",
                                                             "LOOP");

    static final Symbol THE_SYMBOL = Symbol.THE;

    static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF",
                                                             "SYSTEM");

    static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");

    static final LispInteger ONE = (LispInteger) Fixnum.constants[1];

    static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");

    /**
     * Lambda list reported with a count error: one instance parameter, matching the range ONE to
     * ONE.
     */
    static final LispObject LAMBDA_LIST_VALUE = 
                    Lisp.readObjectFromString("(SYSTEM::INSTANCE)");

    static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");

    static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");

    static final Symbol LOOP_UNIVERSE_TYPE_KEYWORDS = 
        Lisp.internInPackage("LOOP-UNIVERSE-TYPE-KEYWORDS", "LOOP");

    static final Symbol NAME = Keyword.NAME;

    static final Symbol DEFMACRO = Symbol.DEFMACRO;

    static final Symbol KIND = Lisp.internKeyword("KIND");

    static final Symbol ARG_COUNT_ERROR = 
                           Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    static final Symbol LIST = Symbol.LIST;

    static final Symbol LENGTH = Symbol.LENGTH;

    @Override
    public LispObject execute(LispObject args)
    {
        final LispThread thread = LispThread.currentThread();
        // args.cdr() drops the operator. (f u) gives 1 and is rewritten; (f) or (f u v) gives 0 or
        // 2 and goes to the branch.
        if (((Fixnum) thread.execute(LENGTH, args.cdr())).value != 1) {
            thread.execute(LIST, new LispObject[] {
                           ARG_COUNT_ERROR, KIND, DEFMACRO, NAME,
                           LOOP_UNIVERSE_TYPE_KEYWORDS, ARGUMENT, args.cdr(),
                           LAMBDA_LIST, LAMBDA_LIST_VALUE, MINIMUM, ONE,
                           MAXIMUM, ONE });
            // Clears the values the LIST call left on the thread.
            thread._values = null;
            return args;
        }
        // The lone argument is inserted unevaluated into the THE form.
        LispObject universe = args.cadr();
        return new Cons(STRUCTURE_REF,
                        new Cons(new Cons(THE_SYMBOL,
                                          new Cons(LOOP_UNIVERSE,
                                                   new Cons(universe))),
                                 new Cons(SLOT_INDEX)));
    }
}
