/*
 * Rewrites a (setf abcl-class-file-constructor) call form into a direct slot store on an
 * ABCL-CLASS-FILE instance. execute checks that exactly two arguments follow the operator. If so,
 * it rebuilds them as (structure-set (the abcl-class-file instance) 11 value). With any other
 * count it returns the form it was given.
 */
package org.jallelix.lisp;

// Source transform for (setf abcl-class-file-constructor)
public final class jvm_65 extends CompiledPrimitive
{
    /**
     * Zero-based slot position placed in every expansion, so changing it sends each expanded store
     * to another slot.
     */
    static final LispInteger SLOT_INDEX = Fixnum.constants[11];

    static final Symbol CLASS_TYPE =
        Lisp.internInPackage("ABCL-CLASS-FILE", "JVM");

    static final Symbol THE_SYMBOL = Symbol.THE;

    static final Symbol STRUCTURE_SET =
        Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");

    static final Symbol MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");

    /**
     * Serves as both :minimum and :maximum in the argument-count descriptor, since exactly two
     * arguments are accepted.
     */
    static final LispInteger MIN_ARGS = Fixnum.constants[2];

    static final Symbol MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");

    /**
     * Parameter list reported in the descriptor: the new value first, then the instance, matching
     * the order in which they are read from the form.
     */
    static final LispObject LAMBDA_LIST =
        Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

    static final Symbol LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");

    static final Symbol ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");

    static final LispObject SETF_NAME =
        Lisp.readObjectFromString("(SETF ABCL-CLASS-FILE-CONSTRUCTOR)");

    static final Symbol NAME_KEYWORD = Keyword.NAME;

    static final Symbol DEFMACRO_SYMBOL = Symbol.DEFMACRO;

    static final Symbol KIND_KEYWORD = Lisp.internKeyword("KIND");

    static final Symbol ARG_COUNT_ERROR =
        Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    static final Symbol LIST_SYMBOL = Symbol.LIST;

    static final Symbol LENGTH_SYMBOL = Symbol.LENGTH;

    // ### (setf abcl-class-file-constructor)
    @Override
    public final LispObject execute(LispObject form)
    {
        final LispThread thread = LispThread.currentThread();
        // form is the whole call, so its cdr holds only the arguments; for (setf-fn v x) LENGTH
        // gives 2.
        if (((Fixnum) thread.execute(LENGTH_SYMBOL, form.cdr())).value != 2)
        {
            // Assembles an ARG-COUNT-ERROR descriptor holding the operator name, the actual
            // arguments, the lambda list and the bounds 2..2.
            thread.execute(LIST_SYMBOL, new LispObject[] {
                           ARG_COUNT_ERROR, KIND_KEYWORD, DEFMACRO_SYMBOL, NAME_KEYWORD, SETF_NAME,
                           ARGUMENT_KEYWORD, form.cdr(), LAMBDA_LIST_KEYWORD, LAMBDA_LIST, MINIMUM_KEYWORD, MIN_ARGS,
                           MAXIMUM_KEYWORD, MIN_ARGS });

            // Clears leftover multiple values so the caller sees the returned form as the single
            // value.
            thread._values = null;
            return form;
        }
        // The new value is the first argument and the instance the second, as in (setf-fn v x).
        final LispObject value = form.cadr();
        final LispObject target = form.cdr().cadr();
        // Example: (f v x) becomes (structure-set (the abcl-class-file x) 11 v), so the instance
        // carries a type declaration at the store.
        return new Cons(STRUCTURE_SET,
                        new Cons(new Cons(THE_SYMBOL,
                                          new Cons(CLASS_TYPE,
                                                   new Cons(target))),
                                 new Cons(SLOT_INDEX,
                                          new Cons(value))));
    }

    public jvm_65()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#42?)"));
    }
}
