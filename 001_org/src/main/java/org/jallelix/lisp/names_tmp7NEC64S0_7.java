/*
 * Source transform for (SETF REFERENCED-OBJ-REF-COUNT) forms. With exactly two arguments, it
 * rewrites the call into a SYSTEM STRUCTURE-SET that stores the value into slot 0 of the instance,
 * typed with THE as REFERENCED-OBJ. Any other argument count returns the form unchanged. It pairs
 * with names_tmp7NEC64S0_5, which reads the same slot.
 */
package org.jallelix.lisp;

public final class names_tmp7NEC64S0_7 extends CompiledPrimitive
{

    public names_tmp7NEC64S0_7()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#4?)"));
    }

    // Source transform: (setf (referenced-obj-ref-count x) v) becomes a structure-set of slot 0
    @Override
    public final LispObject execute(LispObject form)
    {
        final LispThread thread = LispThread.currentThread();
        // Exactly two arguments are required, value first and instance second, as in the (VALUE
        // INSTANCE) lambda list.
        if (((Fixnum) thread.execute(LENGTH, form.cdr())).value != 2) {
            thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KIND_KEY, DEFMACRO, NAME_KEY,
                           SETF_REF_COUNT_NAME, ARGUMENT_KEY, form.cdr(), LAMBDA_LIST_KEY,
                           VALUE_INSTANCE_LAMBDA_LIST, MINIMUM_KEY, TWO, MAXIMUM_KEY, TWO });
            // Clearing _values makes the unchanged form the only value returned.
            thread._values = null;
            return form;
        }
        // For a form (f v r), cadr gives v and cdr().cadr() gives r, the third element.
        final LispObject value = form.cadr();
        final LispObject instance = form.cdr().cadr();
        // The example form becomes (structure-set (the referenced-obj r) 0 v): the typed instance
        // comes first, then slot index 0, and the value last.
        return new Cons(STRUCTURE_SET, new Cons(new Cons(THE, new Cons(REFERENCED_OBJ,
                                                                       new Cons(instance))),
                                                new Cons(ZERO, new Cons(value))));
    }

    private final static Symbol LENGTH = Symbol.LENGTH;

    private final static Symbol LIST = Symbol.LIST;

    private final static Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    private final static Symbol KIND_KEY = Lisp.internKeyword("KIND");

    private final static Symbol DEFMACRO = Symbol.DEFMACRO;

    private final static Symbol NAME_KEY = Keyword.NAME;

    private final static LispObject SETF_REF_COUNT_NAME = Lisp.readObjectFromString("(SETF REFERENCED-OBJ-REF-COUNT)");

    private final static Symbol ARGUMENT_KEY = Lisp.internKeyword("ARGUMENT");

    private final static Symbol LAMBDA_LIST_KEY = Lisp.internKeyword("LAMBDA-LIST");

    private final static LispObject VALUE_INSTANCE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

    private final static Symbol MINIMUM_KEY = Lisp.internKeyword("MINIMUM");

    private final static LispInteger TWO = Fixnum.constants[2];

    private final static Symbol MAXIMUM_KEY = Lisp.internKeyword("MAXIMUM");

    private final static Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");

    private final static Symbol THE = Symbol.THE;

    private final static Symbol REFERENCED_OBJ = Lisp.internInPackage("REFERENCED-OBJ", "FCDB");

    private final static LispInteger ZERO = Fixnum.constants[0];
}
