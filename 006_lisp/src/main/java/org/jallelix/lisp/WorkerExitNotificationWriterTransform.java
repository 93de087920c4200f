/*
 * Rewrites a call to (SETF %%%%.WORKER.EXIT-NOTIFICATION), whose arguments are the new value
 * followed by the instance, into (SYSTEM::STRUCTURE-SET (THE LPARALLEL.KERNEL::WORKER w) 2 v).
 * Only a call with exactly two arguments is rewritten. Any other count returns the original form
 * unchanged. The order of the two arguments is swapped in the output: the value comes first in the
 * call but last in the STRUCTURE-SET form.
 */
package org.jallelix.lisp;

public final class WorkerExitNotificationWriterTransform extends CompiledPrimitive
{
    static final Symbol LENGTH = Symbol.LENGTH;

    static final Symbol LIST = Symbol.LIST;

    static final Symbol ARG_COUNT_ERROR =
        Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    static final Symbol KIND_KEYWORD = Lisp.internKeyword("KIND");

    static final Symbol DEFMACRO = Symbol.DEFMACRO;

    static final Symbol NAME_KEYWORD = Keyword.NAME;

    static final LispObject ACCESSOR_SETF =
        Lisp.readObjectFromString("(SETF %%%%.WORKER.EXIT-NOTIFICATION)");

    static final Symbol ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");

    static final Symbol LAMBDA_LIST_KEYWORD =
        Lisp.internKeyword("LAMBDA-LIST");

    static final LispObject LAMBDA_LIST =
        Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

    static final Symbol MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");

    // Serves both as the argument count and as the slot index.
    static final LispInteger SLOT_INDEX =
        Fixnum.constants[2];

    static final Symbol MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");

    static final Symbol STRUCTURE_SET =
        Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");

    static final Symbol THE = Symbol.THE;

    static final Symbol WORKER =
        Lisp.internInPackage("WORKER", "LPARALLEL.KERNEL");

    @Override
    public final LispObject execute(LispObject form)
    {
        // For (f v w), form.cdr() is (v w) and LENGTH yields 2. A dotted argument list makes
        // LENGTH signal rather than reach the check.
        LispThread thread = LispThread.currentThread();
        // On a wrong argument count the form is left untransformed.
        if (((Fixnum) thread.execute(LENGTH, form.cdr())).value != 2)
            {
                // The list names the setter, the given arguments and the lambda list (VALUE
                // INSTANCE). It uses SLOT_INDEX, which is 2, as both minimum and maximum.
                thread.execute(LIST, ARG_COUNT_ERROR, KIND_KEYWORD,
                    DEFMACRO, NAME_KEYWORD,
                    ACCESSOR_SETF, ARGUMENT_KEYWORD, form.cdr(),
                    LAMBDA_LIST_KEYWORD, LAMBDA_LIST, MINIMUM_KEYWORD,
                    SLOT_INDEX, MAXIMUM_KEYWORD, SLOT_INDEX);
                // Clears the multiple values left by the LIST call before returning the unchanged
                // form.
                thread._values = null;
                return form;
            }
        // cadr is the first argument, v in (f v w).
        final LispObject value = form.cadr();
        // The cdr of (f v w) is (v w), and its cadr is w, the instance.
        final LispObject instance = form.cdr().cadr();
        // The count check above compares against a literal 2, so SLOT_INDEX changes only the
        // numbers in the mismatch list and the slot written here, not the accepted argument count.
        return new Cons(STRUCTURE_SET,
            new Cons(new Cons(THE, new Cons(WORKER, new Cons(instance))),
                new Cons(SLOT_INDEX, new Cons(value))));
    }

    public WorkerExitNotificationWriterTransform()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#38?)"));
    }
}
