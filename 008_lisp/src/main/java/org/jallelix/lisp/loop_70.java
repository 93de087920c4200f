/*
 * Rewrites a two-argument setter form: for arguments (v u) it returns (SYSTEM::STRUCTURE-SET (THE
 * LOOP::LOOP-UNIVERSE u) SLOT_INDEX v). The incoming order follows the (VALUE INSTANCE) lambda
 * list, and the output puts the instance first and the value last. Any form without exactly two
 * arguments is returned as given, after its count data has been listed.
 */
package org.jallelix.lisp;

public final class loop_70 extends CompiledPrimitive
{
    public loop_70()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#49?)"));
    }

    /**
     * Same index as loop_66 and loop_68, so the store targets the slot the reader and the read
     * rewrite use.
     */
    static final LispInteger SLOT_INDEX = (LispInteger) Fixnum.constants[4];

    static final Symbol LOOP_UNIVERSE = Lisp.internInPackage("LOOP-UNIVERSE",
                                                             "LOOP");

    static final Symbol THE_SYMBOL = Symbol.THE;

    static final Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET",
                                                             "SYSTEM");

    static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");

    static final LispInteger TWO = (LispInteger) Fixnum.constants[2];

    static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");

    /**
     * Lambda list reported with a count error, in the order execute reads the arguments.
     */
    static final LispObject LAMBDA_LIST_VALUE = 
                    Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

    static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");

    static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");

    static final LispObject SETF_LOOP_UNIVERSE_TYPE_SYMBOLS = 
        Lisp.readObjectFromString("(SETF LOOP-UNIVERSE-TYPE-SYMBOLS)");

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
        // Two arguments pass; (v) gives 1 and (v u w) gives 3, and either one takes the branch
        // below.
        if (((Fixnum) thread.execute(LENGTH, args.cdr())).value != 2) {
            // Lists the count data with MINIMUM and MAXIMUM both TWO.
            thread.execute(LIST, new LispObject[] {
                           ARG_COUNT_ERROR, KIND, DEFMACRO, NAME,
                           SETF_LOOP_UNIVERSE_TYPE_SYMBOLS, ARGUMENT,
                           args.cdr(), LAMBDA_LIST, LAMBDA_LIST_VALUE, MINIMUM,
                           TWO, MAXIMUM, TWO });
            // Clears the values left by LIST before returning the unchanged form.
            thread._values = null;
            return args;
        }
        // value is cadr and universe is the cadr of args.cdr(), so for arguments (v u) this reads
        // v, then u.
        LispObject value = args.cadr();
        LispObject universe = args.cdr().cadr();
        return new Cons(STRUCTURE_SET,
                        new Cons(new Cons(THE_SYMBOL,
                                          new Cons(LOOP_UNIVERSE,
                                                   new Cons(universe))),
                                 new Cons(SLOT_INDEX, new Cons(value))));
    }
}
