/*
 * Rewrites a call form (%%%%.WORKER.EXIT-NOTIFICATION w) into (SYSTEM::STRUCTURE-REF (THE
 * LPARALLEL.KERNEL::WORKER w) 2), which reads slot 2 of a WORKER structure. execute(form) first
 * counts the arguments after the operator. Only a count of exactly one is rewritten, and any other
 * count hands back the original form. The result is built from fresh cons cells, so the input form
 * is not modified.
 */
package org.jallelix.lisp;

public final class WorkerExitNotificationReaderTransform extends CompiledPrimitive
{
    static final Symbol LENGTH = Symbol.LENGTH;

    static final Symbol LIST = Symbol.LIST;

    static final Symbol ARG_COUNT_ERROR =
        Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    static final Symbol KIND_KEYWORD = Lisp.internKeyword("KIND");

    static final Symbol DEFMACRO = Symbol.DEFMACRO;

    static final Symbol NAME_KEYWORD = Keyword.NAME;

    static final Symbol ACCESSOR =
        Lisp.internInPackage("%%%%.WORKER.EXIT-NOTIFICATION", "LPARALLEL.KERNEL");

    static final Symbol ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");

    static final Symbol LAMBDA_LIST_KEYWORD =
        Lisp.internKeyword("LAMBDA-LIST");

    static final LispObject LAMBDA_LIST =
        Lisp.readObjectFromString("(SYSTEM::INSTANCE)");

    static final Symbol MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");

    /**
     * Used as both the :MINIMUM and the :MAXIMUM value in the mismatch list, so exactly one
     * argument is described as acceptable.
     */
    static final LispInteger ARG_COUNT =
        Fixnum.constants[1];

    static final Symbol MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");

    static final Symbol STRUCTURE_REF =
        Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");

    static final Symbol THE = Symbol.THE;

    static final Symbol WORKER =
        Lisp.internInPackage("WORKER", "LPARALLEL.KERNEL");

    /**
     * Placed as the last element of the STRUCTURE-REF form, after the THE wrapper.
     */
    static final LispInteger SLOT_INDEX =
        Fixnum.constants[2];

    @Override
    public final LispObject execute(LispObject form)
    {
        // LENGTH runs on form.cdr(), the argument list without the operator, so for (f w) it
        // yields 1. A dotted argument list is not a proper list, so LENGTH signals instead of
        // returning a count.
        LispThread thread = LispThread.currentThread();
        // On a wrong argument count the form is left untransformed.
        if (((Fixnum) thread.execute(LENGTH, form.cdr())).value != 1)
            {
                // The list holds the accessor name, the arguments actually given, the lambda list
                // (INSTANCE), and a minimum and maximum of one.
                thread.execute(LIST, ARG_COUNT_ERROR, KIND_KEYWORD,
                    DEFMACRO, NAME_KEYWORD,
                    ACCESSOR, ARGUMENT_KEYWORD, form.cdr(),
                    LAMBDA_LIST_KEYWORD, LAMBDA_LIST, MINIMUM_KEYWORD,
                    ARG_COUNT, MAXIMUM_KEYWORD, ARG_COUNT);
                // Resets the multiple-value record the LIST call left on the thread before the
                // form is returned.
                thread._values = null;
                return form;
            }
        // The single argument, w in (f w), is spliced unevaluated into the THE form, so its
        // evaluation happens in the rewritten code.
        final LispObject instance = form.cadr();
        return new Cons(STRUCTURE_REF,
            new Cons(new Cons(THE,
                new Cons(WORKER, new Cons(instance))), new Cons(SLOT_INDEX)));
    }

    public WorkerExitNotificationReaderTransform()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#37?)"));
    }
}
