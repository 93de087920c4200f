/*
 * Rewrites a one-argument abcl-class-file-superclass call into a structure-ref of slot 3 on its
 * argument, which is declared as abcl-class-file. execute counts the arguments with LENGTH.
 * Exactly one argument yields a new form from fresh conses. Any other count builds an
 * arg-count-error description and returns the original form. The static fields hold the symbols,
 * keywords, lambda list and counts that both branches splice in.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_23 extends CompiledPrimitive {



    public jvm_23() {
        super(NIL, readObjectFromString("(#25?)"));
    }

    static final Symbol LENGTH_SYMBOL = Symbol.LENGTH;

    static final Symbol LIST_SYMBOL = Symbol.LIST;
    static final Symbol ARG_COUNT_ERROR_SYMBOL =
        internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    static final Symbol KIND_KEYWORD = internKeyword("KIND");
    static final Symbol DEFMACRO_SYMBOL = Symbol.DEFMACRO;
    static final Symbol NAME_KEYWORD = Keyword.NAME;

    /**
     * The name reported in the mismatch description; the expansion itself uses
     * ABCL_CLASS_FILE_SYMBOL as the declared type, not this name.
     */
    static final Symbol ABCL_CLASS_FILE_SUPERCLASS_SYMBOL =
        internInPackage("ABCL-CLASS-FILE-SUPERCLASS", "JVM");

    static final Symbol ARGUMENT_KEYWORD = internKeyword("ARGUMENT");

    static final Symbol LAMBDA_LIST_KEYWORD = internKeyword("LAMBDA-LIST");

    static final LispObject INSTANCE_LAMBDA_LIST =
        readObjectFromString("(SYSTEM::INSTANCE)");

    static final Symbol MINIMUM_KEYWORD = internKeyword("MINIMUM");

    /**
     * Used as both the minimum and the maximum in the mismatch description, so exactly one
     * argument is accepted.
     */
    static final LispInteger ARG_COUNT = Fixnum.constants[1];

    static final Symbol MAXIMUM_KEYWORD = internKeyword("MAXIMUM");

    static final Symbol STRUCTURE_REF_SYMBOL =
        internInPackage("STRUCTURE-REF", "SYSTEM");

    static final Symbol THE_SYMBOL = Symbol.THE;

    static final Symbol ABCL_CLASS_FILE_SYMBOL =
        internInPackage("ABCL-CLASS-FILE", "JVM");

    /**
     * Slot number 3, spliced literally into the expansion; changing it changes which slot of the
     * abcl-class-file instance is read.
     */
    static final LispInteger STRUCTURE_SLOT_INDEX = Fixnum.constants[3];


    @Override
    public final LispObject execute(LispObject form)
    {
        final LispThread thread = LispThread.currentThread();
        // form.cdr() drops the head: (abcl-class-file-superclass x) has cdr (x) of length 1 and is
        // rewritten, while zero or two arguments go to the else branch. The cast assumes LENGTH
        // returns a Fixnum.
        if (((Fixnum)thread.execute(LENGTH_SYMBOL, form.cdr())).value == 1)
            {
                // list holds the single argument form, for example x, which is placed in the
                // expansion as it stands.
                LispObject list = form.cadr();
                // Three-element result: structure-ref, (the abcl-class-file x) and 3, with the
                // argument object shared rather than copied.
                return new Cons(STRUCTURE_REF_SYMBOL,
                                new Cons(new Cons(THE_SYMBOL,
                                                  new Cons(ABCL_CLASS_FILE_SYMBOL,
                                                           new Cons(list))),
                                         new Cons(STRUCTURE_SLOT_INDEX)));
            }
        else
            {
                // Wrong number of arguments: the form is left untransformed.
                thread.execute(LIST_SYMBOL, new LispObject[] {
                               ARG_COUNT_ERROR_SYMBOL,
                               KIND_KEYWORD, DEFMACRO_SYMBOL,
                               NAME_KEYWORD, ABCL_CLASS_FILE_SUPERCLASS_SYMBOL,
                               ARGUMENT_KEYWORD, form.cdr(),
                               LAMBDA_LIST_KEYWORD, INSTANCE_LAMBDA_LIST,
                               MINIMUM_KEYWORD, ARG_COUNT,
                               MAXIMUM_KEYWORD, ARG_COUNT });
                // Clears _values left by the list call so they are not returned with the form.
                thread._values = null;
                // Returns the very object passed in.
                return form;
            }
    }
    // Source transform for (abcl-class-file-superclass instance):
    // expands to (structure-ref (the abcl-class-file instance) 3).

}
