/*
 * Expands a call form of %%%%.KERNEL.LIMITER-COUNT into an inline slot read. The method receives
 * the whole form and checks that exactly one argument follows the operator. On success it returns
 * (THE FIXNUM (STRUCTURE-REF (THE KERNEL instance) 2)), declaring the argument a KERNEL and the
 * result a FIXNUM.
 */
package org.jallelix.lisp;

public final class classes_tmp1UPNPHSI_111 extends CompiledPrimitive
{
    public classes_tmp1UPNPHSI_111()
    {
        super(Lisp.NIL,
              readObjectFromString("(#77?)") /* lambda-list */);
    }

    @Override
    public LispObject execute(LispObject arg0)
    {
        final LispThread thread = LispThread.currentThread();
        // The count is taken on the cdr, so the operator itself is not counted, and the cast
        // assumes LENGTH yields a Fixnum. For (%%%%.KERNEL.LIMITER-COUNT k) the length is 1 and
        // expansion proceeds; with no argument or with two it is 0 or 2, and the error branch
        // runs.
        if ((((Fixnum)thread.execute(LENGTH, arg0.cdr())).value != 1))
        {
            // Wrong argument count: build the error form and leave the form unexpanded.
            thread.execute(LIST, new LispObject[] {
                           ARG_COUNT_ERROR,
                           KIND_KEYWORD,
                           DEFMACRO,
                           NAME_KEYWORD,
                           LIMITER_COUNT_SYMBOL,
                           ARGUMENT_KEYWORD,
                           arg0.cdr(),
                           LAMBDA_LIST_KEYWORD,
                           LAMBDA_LIST,
                           MINIMUM_KEYWORD,
                           ONE,
                           MAXIMUM_KEYWORD,
                           ONE });
            // Clears the multiple values from the LIST call so that only the returned form reaches
            // the caller.
            thread._values = null;
            return arg0;
        }
        // The argument form is spliced into the expansion unevaluated and appears once, so it runs
        // once at run time. For k the result is (THE FIXNUM (STRUCTURE-REF (THE KERNEL k) 2)).
        final LispObject instance = arg0.cadr();
        return new Cons(THE,
                        new Cons(FIXNUM,
                                 new Cons(new Cons(STRUCTURE_REF,
                                                   new Cons(new Cons(THE,
                                                                     new Cons(KERNEL_SYMBOL,
                                                                              new Cons(instance))),
                                                            new Cons(TWO))))));
    }

    static final Symbol LENGTH = Symbol.LENGTH;
    static final Symbol LIST = Symbol.LIST;
    static final Symbol ARG_COUNT_ERROR =
        internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol KIND_KEYWORD = internKeyword("KIND");
    static final Symbol DEFMACRO = Symbol.DEFMACRO;
    static final Symbol NAME_KEYWORD = Keyword.NAME;
    static final Symbol LIMITER_COUNT_SYMBOL =
        Lisp.internInPackage("%%%%.KERNEL.LIMITER-COUNT", "LPARALLEL.KERNEL");
    static final Symbol ARGUMENT_KEYWORD = internKeyword("ARGUMENT");
    static final Symbol LAMBDA_LIST_KEYWORD = internKeyword("LAMBDA-LIST");
    /**
     * This lambda list and the ONE minimum and maximum in the error form describe the single
     * INSTANCE parameter the check above enforces.
     */
    static final LispObject LAMBDA_LIST =
        readObjectFromString("(SYSTEM::INSTANCE)");
    static final Symbol MINIMUM_KEYWORD = internKeyword("MINIMUM");
    static final LispInteger ONE = Fixnum.constants[1];
    static final Symbol MAXIMUM_KEYWORD = internKeyword("MAXIMUM");
    static final Symbol THE = Symbol.THE;
    static final Symbol FIXNUM = Symbol.FIXNUM;
    static final Symbol STRUCTURE_REF =
        internInPackage("STRUCTURE-REF", "SYSTEM");
    static final Symbol KERNEL_SYMBOL =
        internInPackage("KERNEL", "LPARALLEL.KERNEL");
    static final LispInteger TWO = Fixnum.constants[2];
}
