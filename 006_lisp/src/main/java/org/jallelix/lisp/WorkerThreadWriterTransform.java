/*
 * Rewrites a call to (SETF %%%%.WORKER.THREAD), whose arguments are the new value and then the
 * instance, into (SYSTEM::STRUCTURE-SET (THE LPARALLEL.KERNEL::WORKER w) 3 v), writing slot 3 of a
 * WORKER structure. Only exactly two arguments trigger the rewrite. Any other count returns the
 * original form. The value moves from first argument position to last position in the output.
 */
package org.jallelix.lisp;

public final class WorkerThreadWriterTransform extends CompiledPrimitive
{
    static final Symbol LENGTH = Symbol.LENGTH;

    static final Symbol LIST = Symbol.LIST;

    static final Symbol ARG_COUNT_ERROR =
        Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    static final Symbol KIND_KEYWORD = Lisp.internKeyword("KIND");

    static final Symbol DEFMACRO = Symbol.DEFMACRO;

    static final Symbol NAME_KEYWORD = Keyword.NAME;

    static final LispObject ACCESSOR_SETF =
        Lisp.readObjectFromString("(SETF %%%%.WORKER.THREAD)");

    static final Symbol ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");

    static final Symbol LAMBDA_LIST_KEYWORD =
        Lisp.internKeyword("LAMBDA-LIST");

    static final LispObject LAMBDA_LIST =
        Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

    static final Symbol MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");

    /**
     * Kept apart from SLOT_INDEX because here the count, 2, and the slot, 3, differ. It fills both
     * :MINIMUM and :MAXIMUM.
     */
    static final LispInteger ARG_COUNT =
        Fixnum.constants[2];

    static final Symbol MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");

    static final Symbol STRUCTURE_SET =
        Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");

    static final Symbol THE = Symbol.THE;

    static final Symbol WORKER =
        Lisp.internInPackage("WORKER", "LPARALLEL.KERNEL");

    /**
     * Slot written by the rewrite, the same slot 3 that the reader transform and reader install
     * use.
     */
    static final LispInteger SLOT_INDEX =
        Fixnum.constants[3];

    @Override
    public final LispObject execute(LispObject form)
    {
        // LENGTH is applied to form.cdr(), so (f v w) yields 2. A dotted argument list makes
        // LENGTH signal.
        LispThread thread = LispThread.currentThread();
        // On a wrong argument count the form is left untransformed.
        if (((Fixnum) thread.execute(LENGTH, form.cdr())).value != 2)
            {
                // Lists the setter name, the actual arguments, the lambda list (VALUE INSTANCE)
                // and two as both minimum and maximum.
                thread.execute(LIST, ARG_COUNT_ERROR, KIND_KEYWORD,
                    DEFMACRO, NAME_KEYWORD,
                    ACCESSOR_SETF, ARGUMENT_KEYWORD, form.cdr(),
                    LAMBDA_LIST_KEYWORD, LAMBDA_LIST, MINIMUM_KEYWORD,
                    ARG_COUNT, MAXIMUM_KEYWORD, ARG_COUNT);
                // Resets the thread's multiple values from the LIST call before returning the form
                // untouched.
                thread._values = null;
                return form;
            }
        // First argument, v in (f v w): the value to store.
        final LispObject value = form.cadr();
        // Second argument: the cdr is (v w), so its cadr is the instance w.
        final LispObject instance = form.cdr().cadr();
        // For (f v w) this builds (STRUCTURE-SET (THE WORKER w) 3 v), putting the instance first
        // and the value last.
        return new Cons(STRUCTURE_SET,
            new Cons(new Cons(THE, new Cons(WORKER, new Cons(instance))),
                new Cons(SLOT_INDEX, new Cons(value))));
    }

    public WorkerThreadWriterTransform()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#40?)"));
    }
}
