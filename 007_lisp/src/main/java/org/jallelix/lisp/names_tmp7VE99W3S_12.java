/*
 * Expands a two-argument macro form (name value instance) into a STRUCTURE-SET call that stores
 * value in slot 1 of instance, with instance declared as REFERENCED-OBJ. execute first passes the
 * whole form to checkArgCount, which counts the arguments after the head. Only a count of exactly
 * two yields the expansion; any other count returns the form as given.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class names_tmp7VE99W3S_12 extends CompiledPrimitive {
    /**
     * Slot index placed in the expansion; like EXPECTED_ARGS it comes from the shared Fixnum
     * constants table.
     */
    static final LispInteger SLOT_INDEX = Fixnum.constants[1];

    static final Symbol REFERENCED_OBJ = internInPackage("REFERENCED-OBJ", "FCDB");

    static final Symbol THE = Symbol.THE;

    static final Symbol STRUCTURE_SET = internInPackage("STRUCTURE-SET", "SYSTEM");

    static final Symbol MAXIMUM = intern("MAXIMUM", PACKAGE_KEYWORD);

    static final LispInteger EXPECTED_ARGS = Fixnum.constants[2];

    static final Symbol MINIMUM = intern("MINIMUM", PACKAGE_KEYWORD);

    /**
     * Lambda list (VALUE INSTANCE) named in the argument-count error data; its two entries match
     * EXPECTED_ARGS.
     */
    static final LispObject LAMBDA_LIST = readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

    static final Symbol LAMBDA_LIST_KEYWORD = internKeyword("LAMBDA-LIST");

    static final Symbol ARGUMENT_KEY = internKeyword("ARGUMENT");

    static final LispObject SETF_REFERENCED_OBJ_OBJ = readObjectFromString("(SETF REFERENCED-OBJ-OBJ)");

    static final Symbol NAME_KEY = Keyword.NAME;

    static final Symbol DEFMACRO = Symbol.DEFMACRO;

    static final Symbol KIND_KEY = internKeyword("KIND");

    static final Symbol ARG_COUNT_ERROR = internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    static final Symbol LIST = Symbol.LIST;

    static final Symbol LENGTH = Symbol.LENGTH;

    public names_tmp7VE99W3S_12()
    {
        super(NIL, readObjectFromString("(#6?)"));
    }

    /*
     * Expands the setf form into (STRUCTURE-SET (THE REFERENCED-OBJ instance) 1 value).
     */
    public final LispObject execute(LispObject arg)
    {
        final LispThread thread = LispThread.currentThread();
        if (checkArgCount(arg, thread, Fixnum.constants[2])) {
            // The second element of the form, so for (f 5 x) this is 5.
            final LispObject val = arg.cadr();
            // The third element, x in the same example, which becomes the argument of THE.
            final LispObject refObj = arg.cdr().cadr();
            // For (f 5 x) this builds (STRUCTURE-SET (THE REFERENCED-OBJ x) 1 5).
            return new Cons(STRUCTURE_SET, 
                            new Cons(new Cons(THE, new Cons(REFERENCED_OBJ,  new Cons(refObj))), 
                                     new Cons(SLOT_INDEX, new Cons(val))));
        } else {
            return arg;
        }
    }

    private static boolean checkArgCount(LispObject args, LispThread thread, Fixnum expectedArgs)
    {
        // LENGTH runs on the cdr so the macro name itself is not counted; the cast assumes a
        // fixnum result.
        final Fixnum ARGS_COUNT = (Fixnum) thread.execute(LENGTH, args.cdr());
        if (ARGS_COUNT.value != expectedArgs.value) {
            // On a mismatch builds a list of the error kind, macro name, given arguments, lambda
            // list and the limits, with minimum and maximum both two.
            thread.execute(LIST, new LispObject[] {ARG_COUNT_ERROR, KIND_KEY, 
                           DEFMACRO, NAME_KEY, SETF_REFERENCED_OBJ_OBJ,
                           ARGUMENT_KEY, args.cdr(), LAMBDA_LIST_KEYWORD,
                           LAMBDA_LIST, MINIMUM, EXPECTED_ARGS, MAXIMUM, 
                           EXPECTED_ARGS});
            return false;
        } else {
            return true;
        }
    }
}
