/*
 * Rewrites a (setf variable-environment) form whose arguments are (value instance) into a
 * structure-set on slot 12 of the instance, which is declared as variable-info. execute counts the
 * arguments with LENGTH. Exactly two arguments produce the new form from fresh conses. Any other
 * count builds an arg-count-error description from the static fields and returns the form
 * unchanged. The slot number matches the one read by jvm_224 and by the reader jvm_222 installs.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_226 extends CompiledPrimitive {



    public jvm_226() {
        super(NIL, readObjectFromString("(#140?)"));
    }

    static final Symbol LENGTH_SYMBOL = Symbol.LENGTH;

    static final Symbol LIST_SYMBOL = Symbol.LIST;
    static final Symbol ARG_COUNT_ERROR_SYMBOL =
        internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    static final Symbol KIND_KEYWORD = internKeyword("KIND");
    static final Symbol DEFMACRO_SYMBOL = Symbol.DEFMACRO;
    static final Symbol NAME_KEYWORD = Keyword.NAME;

    static final LispObject SETF_VARIABLE_ENVIRONMENT =
        readObjectFromString("(SETF VARIABLE-ENVIRONMENT)");

    static final Symbol ARGUMENT_KEYWORD = internKeyword("ARGUMENT");

    static final Symbol LAMBDA_LIST_KEYWORD = internKeyword("LAMBDA-LIST");

    /**
     * The lambda list reported on a count mismatch; it names the parameters in the order the
     * rewrite takes them, value first.
     */
    static final LispObject VALUE_INSTANCE_LAMBDA_LIST =
        readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

    static final Symbol MINIMUM_KEYWORD = internKeyword("MINIMUM");

    /**
     * Used as both the minimum and the maximum in the mismatch description, so exactly two
     * arguments are accepted.
     */
    static final LispInteger ARG_COUNT = Fixnum.constants[2];

    static final Symbol MAXIMUM_KEYWORD = internKeyword("MAXIMUM");

    static final Symbol STRUCTURE_SET_SYMBOL =
        internInPackage("STRUCTURE-SET", "SYSTEM");

    static final Symbol THE_SYMBOL = Symbol.THE;

    static final Symbol VARIABLE_INFO_SYMBOL =
        internInPackage("VARIABLE-INFO", "JVM");

    /**
     * Slot written by the expansion; the reader side of variable-environment uses the same number,
     * so a value set here is what the reader sees.
     */
    static final LispInteger STRUCTURE_SLOT_INDEX = Fixnum.constants[12];


    @Override
    public final LispObject execute(LispObject form)
    {
        final LispThread thread = LispThread.currentThread();
        // Counts only the arguments: a form with head h and arguments v and i has cdr (v i) of
        // length 2 and is rewritten, while zero, one or three arguments go to the else branch. The
        // cast assumes LENGTH returns a Fixnum.
        if (((Fixnum)thread.execute(LENGTH_SYMBOL, form.cdr())).value == 2)
            {
                LispObject value = form.cadr();
                // form.cdr().cadr() is the second argument, so for (v i) value is v and instance
                // is i.
                LispObject instance = form.cdr().cadr();
                // The new value ends up last, after the slot number: arguments (v i) give a list
                // whose elements are structure-set, (the variable-info i), 12 and v.
                return new Cons(STRUCTURE_SET_SYMBOL,
                                new Cons(new Cons(THE_SYMBOL,
                                                  new Cons(VARIABLE_INFO_SYMBOL,
                                                           new Cons(instance))),
                                         new Cons(STRUCTURE_SLOT_INDEX,
                                                  new Cons(value))));
            }
        else
            {
                // Wrong number of arguments: the form is left untransformed.
                thread.execute(LIST_SYMBOL, new LispObject[] {
                               ARG_COUNT_ERROR_SYMBOL,
                               KIND_KEYWORD, DEFMACRO_SYMBOL,
                               NAME_KEYWORD, SETF_VARIABLE_ENVIRONMENT,
                               ARGUMENT_KEYWORD, form.cdr(),
                               LAMBDA_LIST_KEYWORD,
                               VALUE_INSTANCE_LAMBDA_LIST,
                               MINIMUM_KEYWORD, ARG_COUNT,
                               MAXIMUM_KEYWORD, ARG_COUNT });
                // Clears _values left by the list call so they do not accompany the returned form.
                thread._values = null;
                // Returns the very object that was passed in.
                return form;
            }
    }

    // Source transform for (setf variable-environment) with arguments (value instance):
    // expands to (structure-set (the variable-info instance) 12 value).

}
