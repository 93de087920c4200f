/*
 * Expands a call form of %%%%.KERNEL.SCHEDULER into an inline slot read. The method takes the
 * whole form and checks that exactly one argument follows the operator. It then returns (THE
 * SCHEDULER (STRUCTURE-REF (THE KERNEL instance) 3)), declaring the argument a KERNEL and the
 * result a SCHEDULER.
 */
package org.jallelix.lisp;

public final class classes_tmp1UPNPHSI_116 extends CompiledPrimitive
{
    public classes_tmp1UPNPHSI_116()
    {
        super(Lisp.NIL,
              readObjectFromString("(#79?)") /* lambda-list */);
    }

    @Override
    public LispObject execute(LispObject arg0)
    {
        final LispThread thread = LispThread.currentThread();
        // Only the arguments are counted, because LENGTH is applied to the cdr, and the cast
        // assumes a Fixnum result. For (%%%%.KERNEL.SCHEDULER k) the length is 1 and expansion
        // continues; for zero or two arguments the error branch runs.
        if ((((Fixnum)thread.execute(LENGTH, arg0.cdr())).value != 1))
        {
            // Wrong argument count: build the error form and leave the form unexpanded.
            thread.execute(LIST, new LispObject[] {
                           ARG_COUNT_ERROR,
                           KIND_KEYWORD,
                           DEFMACRO,
                           NAME_KEYWORD,
                           SCHEDULER_SLOT,
                           ARGUMENT_KEYWORD,
                           arg0.cdr(),
                           LAMBDA_LIST_KEYWORD,
                           LAMBDA_LIST,
                           MINIMUM_KEYWORD,
                           ONE,
                           MAXIMUM_KEYWORD,
                           ONE });
            // Clears the multiple values from the LIST call so that the caller sees only the
            // returned form.
            thread._values = null;
            return arg0;
        }
        // The argument form is inserted unevaluated, once, so it is evaluated a single time at run
        // time. For k the expansion is (THE SCHEDULER (STRUCTURE-REF (THE KERNEL k) 3)).
        final LispObject instance = arg0.cadr();
        return new Cons(THE,
                        new Cons(SCHEDULER_TYPE,
                                 new Cons(new Cons(STRUCTURE_REF,
                                                   new Cons(new Cons(THE,
                                                                     new Cons(KERNEL_SYMBOL,
                                                                              new Cons(instance))),
                                                            new Cons(THREE))))));
    }

    static final Symbol LENGTH = Symbol.LENGTH;
    static final Symbol LIST = Symbol.LIST;
    static final Symbol ARG_COUNT_ERROR =
        internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol KIND_KEYWORD = internKeyword("KIND");
    static final Symbol DEFMACRO = Symbol.DEFMACRO;
    static final Symbol NAME_KEYWORD = Keyword.NAME;
    static final Symbol SCHEDULER_SLOT =
        Lisp.internInPackage("%%%%.KERNEL.SCHEDULER", "LPARALLEL.KERNEL");
    static final Symbol ARGUMENT_KEYWORD = internKeyword("ARGUMENT");
    static final Symbol LAMBDA_LIST_KEYWORD = internKeyword("LAMBDA-LIST");
    static final LispObject LAMBDA_LIST =
        readObjectFromString("(SYSTEM::INSTANCE)");
    static final Symbol MINIMUM_KEYWORD = internKeyword("MINIMUM");
    static final LispInteger ONE = Fixnum.constants[1];
    static final Symbol MAXIMUM_KEYWORD = internKeyword("MAXIMUM");
    static final Symbol THE = Symbol.THE;
    /**
     * The result is declared of this type rather than FIXNUM as in the limiter-count transform, so
     * compiled code treats the value read from slot 3 as a SCHEDULER.
     */
    static final Symbol SCHEDULER_TYPE =
        internInPackage("SCHEDULER", "LPARALLEL.KERNEL");
    static final Symbol STRUCTURE_REF =
        internInPackage("STRUCTURE-REF", "SYSTEM");
    static final Symbol KERNEL_SYMBOL =
        internInPackage("KERNEL", "LPARALLEL.KERNEL");
    static final LispInteger THREE = Fixnum.constants[3];
}
