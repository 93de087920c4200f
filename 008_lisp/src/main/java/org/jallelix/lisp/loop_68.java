/*
 * Rewrites arguments (u) into (SYSTEM::STRUCTURE-REF (THE LOOP::LOOP-UNIVERSE u) SLOT_INDEX),
 * reading the same slot as the reader installed by loop_66. Symbols and constants are resolved
 * once into static fields. Each call counts the arguments, and only a form with exactly one
 * argument is rewritten; any other form is returned as given after the count data is listed.
 */
package org.jallelix.lisp;

public final class loop_68 extends CompiledPrimitive
{
    public loop_68()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#48?)"));
    }

    /**
     * Kept equal to the index in loop_66 and loop_70, since all three address the same slot.
     */
    static final LispInteger SLOT_INDEX = (LispInteger) Fixnum.constants[4];

    static final Symbol LOOP_UNIVERSE = Lisp.internInPackage("LOOP-UNIVERSE",
                                                             "LOOP");

    static final Symbol THE_SYMBOL = Symbol.THE;

    static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF",
                                                             "SYSTEM");

    static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");

    static final LispInteger ONE = (LispInteger) Fixnum.constants[1];

    static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");

    static final LispObject LAMBDA_LIST_VALUE = 
                    Lisp.readObjectFromString("(SYSTEM::INSTANCE)");

    static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");

    static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");

    static final Symbol LOOP_UNIVERSE_TYPE_SYMBOLS = 
        Lisp.internInPackage("LOOP-UNIVERSE-TYPE-SYMBOLS", "LOOP");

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
        // args.cdr() skips the operator. For (f u) LENGTH is 1 and the rewrite proceeds; for (f)
        // or (f u v) it is 0 or 2.
        if (((Fixnum) thread.execute(LENGTH, args.cdr())).value != 1) {
            // Lists the argument-count data, giving the actual arguments and a range of ONE to
            // ONE.
            thread.execute(LIST, new LispObject[] {
                           ARG_COUNT_ERROR, KIND, DEFMACRO, NAME,
                           LOOP_UNIVERSE_TYPE_SYMBOLS, ARGUMENT, args.cdr(),
                           LAMBDA_LIST, LAMBDA_LIST_VALUE, MINIMUM, ONE,
                           MAXIMUM, ONE });
            // Clears the values left by LIST so the caller sees only the returned form.
            thread._values = null;
            return args;
        }
        // The single argument goes unevaluated into the THE form, so its type is declared as
        // LOOP-UNIVERSE in the generated code.
        LispObject universe = args.cadr();
        return new Cons(STRUCTURE_REF,
                        new Cons(new Cons(THE_SYMBOL,
                                          new Cons(LOOP_UNIVERSE,
                                                   new Cons(universe))),
                                 new Cons(SLOT_INDEX)));
    }
}
