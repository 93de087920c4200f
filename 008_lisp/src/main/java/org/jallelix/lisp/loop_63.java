/*
 * Rewrites a one-argument call form into a direct structure access: for arguments (u) it returns
 * (SYSTEM::STRUCTURE-REF (THE LOOP::LOOP-UNIVERSE u) SLOT_INDEX). All symbols and constants are
 * resolved once into static fields, so each call only counts the arguments and conses the new
 * form. A form with any other argument count is returned as given, after the argument-count data
 * has been listed.
 */
package org.jallelix.lisp;

public final class loop_63 extends CompiledPrimitive
{
    public loop_63()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#46?)"));
    }

    /**
     * Slot index placed last in the generated STRUCTURE-REF form. It comes from the shared
     * Fixnum.constants table and is the same entry loop_65 uses for its store.
     */
    static final LispInteger SLOT_INDEX = (LispInteger) Fixnum.constants[3];

    static final Symbol LOOP_UNIVERSE = Lisp.internInPackage("LOOP-UNIVERSE",
                                                             "LOOP");

    static final Symbol THE_SYMBOL = Symbol.THE;

    static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF",
                                                             "SYSTEM");

    static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");

    static final LispInteger ONE = (LispInteger) Fixnum.constants[1];

    static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");

    /**
     * Lambda list reported with a count error: a single instance parameter, which matches MINIMUM
     * and MAXIMUM of ONE.
     */
    static final LispObject LAMBDA_LIST_VALUE = 
                    Lisp.readObjectFromString("(SYSTEM::INSTANCE)");

    static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");

    static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");

    static final Symbol LOOP_UNIVERSE_PATH_KEYWORDS = 
        Lisp.internInPackage("LOOP-UNIVERSE-PATH-KEYWORDS", "LOOP");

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
        // args is the whole form, so args.cdr() holds only the arguments. For (f u) LENGTH gives 1
        // and the rewrite goes ahead; (f) or (f u v) gives 0 or 2 and takes the branch below.
        final LispThread thread = LispThread.currentThread();
        if (((Fixnum) thread.execute(LENGTH, args.cdr())).value != 1) {
            // Builds a property-style list holding the kind, the name, the actual arguments, the
            // lambda list and the allowed range of one to one.
            thread.execute(LIST, new LispObject[] {
                           ARG_COUNT_ERROR, KIND, DEFMACRO, NAME,
                           LOOP_UNIVERSE_PATH_KEYWORDS, ARGUMENT, args.cdr(),
                           LAMBDA_LIST, LAMBDA_LIST_VALUE, MINIMUM, ONE,
                           MAXIMUM, ONE });
            // Clears the values the LIST call left on the thread, so they do not travel with the
            // returned form.
            thread._values = null;
            return args;
        }
        // cadr is the single argument, placed unevaluated inside THE so the generated code
        // declares it a LOOP-UNIVERSE.
        LispObject universe = args.cadr();
        return new Cons(STRUCTURE_REF,
                        new Cons(new Cons(THE_SYMBOL,
                                          new Cons(LOOP_UNIVERSE,
                                                   new Cons(universe))),
                                 new Cons(SLOT_INDEX)));
    }
}
