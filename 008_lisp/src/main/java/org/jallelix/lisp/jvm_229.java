/*
 * Rewrites a one-argument variable-reads call into a structure-ref of slot 13 on its argument,
 * declared as variable-info, and wraps that read in (the fixnum ...), so the value read is
 * declared a fixnum. execute counts the arguments with LENGTH. Exactly one argument gives the new
 * form, built from fresh conses. Any other count builds an arg-count-error description from the
 * static fields and returns the original form.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_229 extends CompiledPrimitive {



    public jvm_229() {
        super(NIL, readObjectFromString("(#141?)"));
    }

    static final Symbol LENGTH_SYMBOL = Symbol.LENGTH;

    static final Symbol LIST_SYMBOL = Symbol.LIST;
    static final Symbol ARG_COUNT_ERROR_SYMBOL =
        internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    static final Symbol KIND_KEYWORD = internKeyword("KIND");
    static final Symbol DEFMACRO_SYMBOL = Symbol.DEFMACRO;
    static final Symbol NAME_KEYWORD = Keyword.NAME;

    static final Symbol VARIABLE_READS_SYMBOL =
        internInPackage("VARIABLE-READS", "JVM");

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

    static final Symbol THE_SYMBOL = Symbol.THE;

    /**
     * Used only for the outer (the fixnum ...) wrapper, which this transform adds beyond the plain
     * slot read done by the variable-environment transform.
     */
    static final Symbol FIXNUM_SYMBOL = Symbol.FIXNUM;

    static final Symbol STRUCTURE_REF_SYMBOL =
        internInPackage("STRUCTURE-REF", "SYSTEM");

    static final Symbol VARIABLE_INFO_SYMBOL =
        internInPackage("VARIABLE-INFO", "JVM");

    /**
     * Same slot as the reader jvm_227 installs and the setter jvm_231 expands to.
     */
    static final LispInteger STRUCTURE_SLOT_INDEX = Fixnum.constants[13];


    @Override
    public final LispObject execute(LispObject form)
    {
        final LispThread thread = LispThread.currentThread();
        // Only the arguments are counted: (variable-reads x) has cdr (x) of length 1 and is
        // rewritten, while (variable-reads) or (variable-reads x y) fall to the else branch.
        if (((Fixnum)thread.execute(LENGTH_SYMBOL, form.cdr())).value == 1)
            {
                // list holds the single argument form, spliced in unevaluated and shared with the
                // input form.
                LispObject list = form.cadr();
                // Built from the inside out: (the variable-info x), then (structure-ref ... 13)
                // around it, then (the fixnum ...) around that. For argument x, the slot read
                // therefore sits between two the declarations.
                return new Cons(THE_SYMBOL,
                                new Cons(FIXNUM_SYMBOL,
                                         new Cons(new Cons(STRUCTURE_REF_SYMBOL,
                                                           new Cons(new Cons(THE_SYMBOL,
                                                                             new Cons(VARIABLE_INFO_SYMBOL,
                                                                                      new Cons(list))),
                                                                    new Cons(STRUCTURE_SLOT_INDEX))))));
            }
        else
            {
                // Wrong number of arguments: the form is left untransformed.
                thread.execute(LIST_SYMBOL, new LispObject[] {
                               ARG_COUNT_ERROR_SYMBOL,
                               KIND_KEYWORD, DEFMACRO_SYMBOL,
                               NAME_KEYWORD, VARIABLE_READS_SYMBOL,
                               ARGUMENT_KEYWORD, form.cdr(),
                               LAMBDA_LIST_KEYWORD, INSTANCE_LAMBDA_LIST,
                               MINIMUM_KEYWORD, ARG_COUNT,
                               MAXIMUM_KEYWORD, ARG_COUNT });
                // Clears _values left by the list call before returning.
                thread._values = null;
                // Returns the same form object it was given.
                return form;
            }
    }
    // Source transform for (variable-reads instance):
    // expands to (the fixnum (structure-ref (the variable-info instance) 13)).

}
