/*
 * Rewrites a one-argument variable-environment call into a structure-ref of slot 12 on its
 * argument, which is declared as variable-info. execute counts the arguments with LENGTH. Exactly
 * one argument yields a new form, built from fresh conses around the original argument. Any other
 * count builds an arg-count-error description from the name, lambda list and count held in the
 * static fields, and returns the original form.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_224 extends CompiledPrimitive {



    public jvm_224() {
        super(NIL, readObjectFromString("(#139?)"));
    }

    static final Symbol LENGTH_SYMBOL = Symbol.LENGTH;

    static final Symbol LIST_SYMBOL = Symbol.LIST;
    static final Symbol ARG_COUNT_ERROR_SYMBOL =
        internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    static final Symbol KIND_KEYWORD = internKeyword("KIND");
    static final Symbol DEFMACRO_SYMBOL = Symbol.DEFMACRO;
    static final Symbol NAME_KEYWORD = Keyword.NAME;

    static final Symbol VARIABLE_ENVIRONMENT_SYMBOL =
        internInPackage("VARIABLE-ENVIRONMENT", "JVM");

    static final Symbol ARGUMENT_KEYWORD = internKeyword("ARGUMENT");

    static final Symbol LAMBDA_LIST_KEYWORD = internKeyword("LAMBDA-LIST");

    static final LispObject INSTANCE_LAMBDA_LIST =
        readObjectFromString("(SYSTEM::INSTANCE)");

    static final Symbol MINIMUM_KEYWORD = internKeyword("MINIMUM");

    /**
     * Used as both the minimum and the maximum in the mismatch description, so one argument is the
     * only accepted count.
     */
    static final LispInteger ARG_COUNT = Fixnum.constants[1];

    static final Symbol MAXIMUM_KEYWORD = internKeyword("MAXIMUM");

    static final Symbol STRUCTURE_REF_SYMBOL =
        internInPackage("STRUCTURE-REF", "SYSTEM");

    static final Symbol THE_SYMBOL = Symbol.THE;

    static final Symbol VARIABLE_INFO_SYMBOL =
        internInPackage("VARIABLE-INFO", "JVM");

    /**
     * Same slot number as the reader installed by jvm_222 and the setter in jvm_226, so the
     * expansion and the installed function touch the same slot.
     */
    static final LispInteger STRUCTURE_SLOT_INDEX = Fixnum.constants[12];


    @Override
    public final LispObject execute(LispObject form)
    {
        final LispThread thread = LispThread.currentThread();
        // Only the arguments are counted: (variable-environment x) has cdr (x) of length 1 and is
        // rewritten, while (variable-environment) or (variable-environment x y) fall to the else
        // branch.
        if (((Fixnum)thread.execute(LENGTH_SYMBOL, form.cdr())).value == 1)
            {
                // list holds the single argument form, for example x, which is spliced into the
                // expansion as it stands, without being evaluated.
                LispObject list = form.cadr();
                // The expansion has three elements: structure-ref, the (the variable-info x)
                // wrapper and the slot number. The argument form object is shared with the input,
                // not copied.
                return new Cons(STRUCTURE_REF_SYMBOL,
                                new Cons(new Cons(THE_SYMBOL,
                                                  new Cons(VARIABLE_INFO_SYMBOL,
                                                           new Cons(list))),
                                         new Cons(STRUCTURE_SLOT_INDEX)));
            }
        else
            {
                // Wrong number of arguments: the form is left untransformed.
                thread.execute(LIST_SYMBOL, new LispObject[] {
                               ARG_COUNT_ERROR_SYMBOL,
                               KIND_KEYWORD, DEFMACRO_SYMBOL,
                               NAME_KEYWORD, VARIABLE_ENVIRONMENT_SYMBOL,
                               ARGUMENT_KEYWORD, form.cdr(),
                               LAMBDA_LIST_KEYWORD, INSTANCE_LAMBDA_LIST,
                               MINIMUM_KEYWORD, ARG_COUNT,
                               MAXIMUM_KEYWORD, ARG_COUNT });
                // Clears _values left by the list call before returning.
                thread._values = null;
                // Returns the same form object it received.
                return form;
            }
    }
    // Source transform for (variable-environment instance):
    // expands to (structure-ref (the variable-info instance) 12).

}
