/*
 * Source transform for REFERENCED-OBJ-REF-COUNT. Given the whole call form, it checks that there
 * is exactly one argument and rewrites the call into a SYSTEM STRUCTURE-REF on slot 0 of that
 * argument, declared with THE as a REFERENCED-OBJ. A form with any other argument count is handed
 * back unchanged.
 */
package org.jallelix.lisp;

public final class names_tmp7NEC64S0_5 extends CompiledPrimitive
{

    public names_tmp7NEC64S0_5()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#3?)"));
    }

    // Source transform: (referenced-obj-ref-count x) becomes a structure-ref of slot 0
    @Override
    public final LispObject execute(LispObject form)
    {
        final LispThread thread = LispThread.currentThread();
        // LENGTH of the cdr counts the arguments after the operator: 1 for
        // (referenced-obj-ref-count r), 2 for (referenced-obj-ref-count r s).
        if (((Fixnum) thread.execute(LENGTH, form.cdr())).value != 1) {
            thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KIND_KEY, DEFMACRO, NAME_KEY,
                           REFERENCED_OBJ_REF_COUNT, ARGUMENT_KEY, form.cdr(), LAMBDA_LIST_KEY,
                           INSTANCE_LAMBDA_LIST, MINIMUM_KEY, ONE, ARG_COUNT_ERROR_MAXIMUM_KEY,
                           ONE });
            // Returning the original form with _values cleared leaves the call as written, as a
            // single value, instead of rewriting it.
            thread._values = null;
            return form;
        }
        final LispObject obj = form.cadr();
        // For (referenced-obj-ref-count r) this builds (structure-ref (the referenced-obj r) 0);
        // each one-argument Cons ends its list.
        return new Cons(STRUCTURE_REF, new Cons(new Cons(THE, new Cons(REFERENCED_OBJ,
                                                                       new Cons(obj))),
                                                new Cons(ZERO)));
    }

    private final static Symbol LENGTH = Symbol.LENGTH;

    private final static Symbol LIST = Symbol.LIST;

    private final static Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    private final static Symbol KIND_KEY = Lisp.internKeyword("KIND");

    private final static Symbol DEFMACRO = Symbol.DEFMACRO;

    private final static Symbol NAME_KEY = Keyword.NAME;

    private final static Symbol REFERENCED_OBJ_REF_COUNT = Lisp.internInPackage("REFERENCED-OBJ-REF-COUNT", "FCDB");

    private final static Symbol ARGUMENT_KEY = Lisp.internKeyword("ARGUMENT");

    private final static Symbol LAMBDA_LIST_KEY = Lisp.internKeyword("LAMBDA-LIST");

    /**
     * The lambda list named in the error details has one parameter, matching the :MINIMUM and
     * :MAXIMUM of 1 passed alongside it.
     */
    private final static LispObject INSTANCE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");

    private final static Symbol MINIMUM_KEY = Lisp.internKeyword("MINIMUM");

    private final static LispInteger ONE = Fixnum.constants[1];

    private final static Symbol ARG_COUNT_ERROR_MAXIMUM_KEY = Lisp.internKeyword("MAXIMUM");

    private final static Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");

    private final static Symbol THE = Symbol.THE;

    private final static Symbol REFERENCED_OBJ = Lisp.internInPackage("REFERENCED-OBJ", "FCDB");

    private final static LispInteger ZERO = Fixnum.constants[0];
}
