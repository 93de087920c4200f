/*
 * Rewrites a two-argument setter form into a structure store: for arguments (v u) it returns
 * (SYSTEM::STRUCTURE-SET (THE LOOP::LOOP-UNIVERSE u) SLOT_INDEX v). The value comes first and the
 * instance second, matching the (VALUE INSTANCE) lambda list, and the generated form reorders them
 * so the instance leads. Forms with any other argument count are returned as given.
 */
package org.jallelix.lisp;

public final class loop_65 extends CompiledPrimitive
{
    public loop_65()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#47?)"));
    }

    /**
     * Same slot index as loop_63 uses, so this store writes the slot that rewrite reads.
     */
    static final LispInteger SLOT_INDEX = (LispInteger) Fixnum.constants[3];

    static final Symbol LOOP_UNIVERSE = Lisp.internInPackage("LOOP-UNIVERSE",
                                                             "LOOP");

    static final Symbol THE_SYMBOL = Symbol.THE;

    static final Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET",
                                                             "SYSTEM");

    static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");

    static final LispInteger TWO = (LispInteger) Fixnum.constants[2];

    static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");

    /**
     * Lambda list reported with a count error; its order is the order in which execute reads the
     * arguments.
     */
    static final LispObject LAMBDA_LIST_VALUE = 
                    Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

    static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");

    static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");

    static final LispObject SETF_LOOP_UNIVERSE_PATH_KEYWORDS = 
        Lisp.readObjectFromString("(SETF LOOP-UNIVERSE-PATH-KEYWORDS)");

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
        // Exactly two arguments are required: (v u) passes, while (v) or (v u w) gives 1 or 3 and
        // takes the branch below.
        if (((Fixnum) thread.execute(LENGTH, args.cdr())).value != 2) {
            // Lists the argument-count data with both the minimum and the maximum set to TWO.
            thread.execute(LIST, new LispObject[] {
                           ARG_COUNT_ERROR, KIND, DEFMACRO, NAME,
                           SETF_LOOP_UNIVERSE_PATH_KEYWORDS, ARGUMENT,
                           args.cdr(), LAMBDA_LIST, LAMBDA_LIST_VALUE, MINIMUM,
                           TWO, MAXIMUM, TWO });
            // Drops the values left by the LIST call before the form is returned.
            thread._values = null;
            return args;
        }
        // value is the first argument and universe the second, which is read as the cadr of
        // args.cdr(). For arguments (v u) that yields v, then u.
        LispObject value = args.cadr();
        LispObject universe = args.cdr().cadr();
        return new Cons(STRUCTURE_SET,
                        new Cons(new Cons(THE_SYMBOL,
                                          new Cons(LOOP_UNIVERSE,
                                                   new Cons(universe))),
                                 new Cons(SLOT_INDEX, new Cons(value))));
    }
}
