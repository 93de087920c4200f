/*
 * Rewrites a (setf variable-closure-index) form whose arguments are (value instance) into a
 * structure-set on slot 11 of the instance, which is declared as variable-info. execute measures
 * the argument list with LENGTH. Exactly two arguments take the rewrite branch. Any other count
 * builds an arg-count-error description from the static fields and falls back to the untouched
 * form. The static fields are created once at class initialization and shared by every call, and
 * the rewrite allocates fresh conses, so the input form is not modified.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_221 extends CompiledPrimitive {



    public jvm_221() {
        super(NIL, readObjectFromString("(#138?)"));
    }

    static final Symbol LENGTH_SYMBOL = Symbol.LENGTH;

    static final Symbol LIST_SYMBOL = Symbol.LIST;
    static final Symbol ARG_COUNT_ERROR_SYMBOL =
        internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    static final Symbol KIND_KEYWORD = internKeyword("KIND");
    static final Symbol DEFMACRO_SYMBOL = Symbol.DEFMACRO;
    static final Symbol NAME_KEYWORD = Keyword.NAME;

    static final LispObject SETF_VARIABLE_CLOSURE_INDEX =
        readObjectFromString("(SETF VARIABLE-CLOSURE-INDEX)");

    static final Symbol ARGUMENT_KEYWORD = internKeyword("ARGUMENT");

    static final Symbol LAMBDA_LIST_KEYWORD = internKeyword("LAMBDA-LIST");

    /**
     * The lambda list reported on a count mismatch; it names the two parameters in the order the
     * rewrite reads them.
     */
    static final LispObject VALUE_INSTANCE_LAMBDA_LIST =
        readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

    static final Symbol MINIMUM_KEYWORD = internKeyword("MINIMUM");

    /**
     * Serves as both the minimum and the maximum in the mismatch description, stating that exactly
     * two arguments are allowed.
     */
    static final LispInteger ARG_COUNT = Fixnum.constants[2];

    static final Symbol MAXIMUM_KEYWORD = internKeyword("MAXIMUM");

    static final Symbol STRUCTURE_SET_SYMBOL =
        internInPackage("STRUCTURE-SET", "SYSTEM");

    static final Symbol THE_SYMBOL = Symbol.THE;

    static final Symbol VARIABLE_INFO_SYMBOL =
        internInPackage("VARIABLE-INFO", "JVM");

    /**
     * Slot number spliced literally into the expansion; changing it changes which slot of the
     * variable-info instance is written.
     */
    static final LispInteger SLOT_INDEX = Fixnum.constants[11];


    @Override
    public final LispObject execute(LispObject form)
    {
        final LispThread thread = LispThread.currentThread();
        // form.cdr() is the argument list, so the head is not counted: a form with head h and
        // arguments v and i has cdr (v i) of length 2 and is rewritten, while one or three
        // arguments go to the else branch. The cast assumes LENGTH returns a Fixnum.
        if (((Fixnum)thread.execute(LENGTH_SYMBOL, form.cdr())).value == 2)
            {
                LispObject value_var = form.cadr();
                // form.cdr().cadr() is the third element of the form, which is the second
                // argument, so with arguments (v i) value_var is v and instance is i.
                LispObject instance = form.cdr().cadr();
                // Built innermost first: (the variable-info i), then the tail (11 v), then
                // structure-set in front, giving a four-element list made only of new conses that
                // share the argument objects.
                return new Cons(STRUCTURE_SET_SYMBOL,
                                new Cons(new Cons(THE_SYMBOL,
                                                  new Cons(VARIABLE_INFO_SYMBOL,
                                                           new Cons(instance))),
                                         new Cons(SLOT_INDEX,
                                                  new Cons(value_var))));
            }
        else
            {
                // Wrong number of arguments: the form is left untransformed.
                thread.execute(LIST_SYMBOL, new LispObject[] {
                               ARG_COUNT_ERROR_SYMBOL,
                               KIND_KEYWORD, DEFMACRO_SYMBOL,
                               NAME_KEYWORD, SETF_VARIABLE_CLOSURE_INDEX,
                               ARGUMENT_KEYWORD, form.cdr(),
                               LAMBDA_LIST_KEYWORD,
                               VALUE_INSTANCE_LAMBDA_LIST,
                               MINIMUM_KEYWORD, ARG_COUNT,
                               MAXIMUM_KEYWORD, ARG_COUNT });
                // Clears the thread's _values after the list call so that values recorded by that
                // call are not seen alongside this method's return value.
                thread._values = null;
                // The caller gets back the very form object it passed in.
                return form;
            }
    }
    // Source transform for (setf variable-closure-index) with arguments (value instance):
    // expands to (structure-set (the variable-info instance) 11 value).

}
