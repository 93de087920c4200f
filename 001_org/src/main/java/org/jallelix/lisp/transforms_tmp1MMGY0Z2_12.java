/*
 * Expander for the setf place (SETF CATALOGUE-VERSIONS), registered by transforms_tmp1MMGY0Z2_11.
 * Given a whole call form, it returns a STRUCTURE-SET form that writes slot 1 of a CATALOGUE
 * instance. It checks only the argument count, using LENGTH of the forms after the operator, and
 * never looks at the operator itself. The first argument is the new value and the second is the
 * instance.
 */
package org.jallelix.lisp;

public final class transforms_tmp1MMGY0Z2_12 extends CompiledPrimitive
{
    static final Symbol LIST_SYMBOL = Symbol.LIST;
    static final Symbol ARG_COUNT_ERROR_SYMBOL =
        Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol KIND_KEYWORD = Lisp.internKeyword("KIND");
    static final Symbol DEFMACRO_SYMBOL = Symbol.DEFMACRO;
    static final Symbol NAME_KEYWORD = Keyword.NAME;
    static final LispObject SETF_CATALOGUE_VERSIONS;
    static final Symbol ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");
    static final Symbol LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");
    static final LispObject VALUE_INSTANCE_LIST =
        Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
    static final Symbol MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");
    static final LispInteger ARG_COUNT_LIMIT = Fixnum.constants[2];
    static final Symbol MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");
    static final Symbol STRUCTURE_SET_SYMBOL =
        Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
    static final Symbol THE_SYMBOL = Symbol.THE;
    static final Symbol CATALOGUE_SYMBOL =
        Lisp.internInPackage("CATALOGUE", "FCDB");
    /**
     * The slot index written by the expansion; it has to match the slot of the CATALOGUE structure
     * that this place stands for.
     */
    static final LispInteger SLOT_INDEX = Fixnum.constants[1];

    static final Symbol LENGTH_SYMBOL = Symbol.LENGTH;

    static {
        SETF_CATALOGUE_VERSIONS =
            Lisp.readObjectFromString("(SETF CATALOGUE-VERSIONS)");
    }

// Source transform for (SETF CATALOGUE-VERSIONS):
//
//   (... value instance) => (structure-set (the catalogue instance) 1 value)
//
// With a wrong argument count the form is returned unchanged.

    public final LispObject execute(final LispObject form) {
        final LispThread thread = LispThread.currentThread();
        // The operator in form.car() is not counted: (f v c) has cdr (v c), length 2, and takes
        // the rewrite, while one or three arguments fall through. The cast assumes LENGTH returns
        // a fixnum.
        if (((Fixnum) thread.execute(LENGTH_SYMBOL,form.cdr())).value!= 2) {
            final Symbol LIST_SYMBOL2 = LIST_SYMBOL;
            final Symbol ARG_COUNT_ERROR_SYMBOL2 = ARG_COUNT_ERROR_SYMBOL;
            final Symbol KIND_KEYWORD2 = KIND_KEYWORD;
            final Symbol DEFMACRO_SYMBOL2 = DEFMACRO_SYMBOL;
            final Symbol NAME_KEYWORD2 = NAME_KEYWORD;
            final LispObject SETF_CATALOGUE_VERSIONS2 = SETF_CATALOGUE_VERSIONS;
            final Symbol ARGUMENT_KEYWORD2 = ARGUMENT_KEYWORD;
            final LispObject FORM2 = form.cdr();
            final Symbol LAMBDA_LIST_KEYWORD2 = LAMBDA_LIST_KEYWORD;
            final LispObject VALUE_INSTANCE_LIST2 = VALUE_INSTANCE_LIST;
            final Symbol MINIMUM_KEYWORD2 = MINIMUM_KEYWORD;
            final LispInteger TWO = ARG_COUNT_LIMIT;
            final Symbol MAXIMUM_KEYWORD2 = MAXIMUM_KEYWORD;
            final LispInteger TWO_2 = ARG_COUNT_LIMIT;
            // Thirteen slots: ARG-COUNT-ERROR followed by six keyword and value pairs. They give
            // DEFMACRO as the kind, the place as the name, the arguments received, the lambda list
            // (VALUE INSTANCE), and 2 as both minimum and maximum.
            final LispObject listArgs[] = new LispObject[13];
            listArgs[0] = ARG_COUNT_ERROR_SYMBOL2;
            listArgs[1] = KIND_KEYWORD2;
            listArgs[2] = DEFMACRO_SYMBOL2;
            listArgs[3] = NAME_KEYWORD2;
            listArgs[4] = SETF_CATALOGUE_VERSIONS2;
            listArgs[5] = ARGUMENT_KEYWORD2;
            listArgs[6] = FORM2;
            listArgs[7] = LAMBDA_LIST_KEYWORD2;
            listArgs[8] = VALUE_INSTANCE_LIST2;
            listArgs[9] = MINIMUM_KEYWORD2;
            listArgs[10] = TWO;
            listArgs[11] = MAXIMUM_KEYWORD2;
            listArgs[12] = TWO_2;
            thread.execute(LIST_SYMBOL2, listArgs);
            // Clears the values from LIST so that the unchanged form is the only value returned.
            thread._values = null;
            return form;
        }
        // value is the first argument and inst the second, in the order of the lambda list (VALUE
        // INSTANCE): (f v c) gives value v and inst c.
        final LispObject value = form.cadr();
        final LispObject inst = form.cdr().cadr();
        // The caller's subforms go into the result as they are, not copied; only the outer conses
        // and the THE list are new.
        return new Cons(STRUCTURE_SET_SYMBOL,
            new Cons((new Cons(THE_SYMBOL,
                      new Cons(CATALOGUE_SYMBOL,
                      new Cons(inst)))),
                      new Cons(SLOT_INDEX,
                      new Cons(value))));
    }

    public transforms_tmp1MMGY0Z2_12() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#6?)"));
    }
}
