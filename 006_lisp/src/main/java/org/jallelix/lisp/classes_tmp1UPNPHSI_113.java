/*
 * Expands a call of the function named (SETF %%%%.KERNEL.LIMITER-COUNT) into a direct slot write.
 * The method gets the whole form and requires exactly two arguments after the operator. It returns
 * (STRUCTURE-SET (THE KERNEL instance) 2 value). The new value comes first and the object second,
 * following the usual order of arguments to a SETF function.
 */
package org.jallelix.lisp;

public final class classes_tmp1UPNPHSI_113 extends CompiledPrimitive
{
    public classes_tmp1UPNPHSI_113()
    {
        super(Lisp.NIL,
              readObjectFromString("(#78?)") /* lambda-list */);
    }

    @Override
    public LispObject execute(LispObject arg0)
    {
        final LispThread thread = LispThread.currentThread();

        // Two arguments are required, the new value and the instance. For (f v k) the cdr is (v k)
        // with length 2; any other count takes the error branch and leaves the form as it is.
        if ((((Fixnum)thread.execute(LENGTH, arg0.cdr())).value != 2))
        {
            // Wrong argument count: build the error form and leave the form unexpanded.
            thread.execute(LIST, new LispObject[] {
                           ARG_COUNT_ERROR,
                           KIND_KEYWORD,
                           DEFMACRO,
                           NAME_KEYWORD,
                           SETF_LIMITER_COUNT,
                           ARGUMENT_KEYWORD,
                           arg0.cdr(),
                           LAMBDA_LIST_KEYWORD,
                           LAMBDA_LIST,
                           MINIMUM_KEYWORD,
                           TWO,
                           MAXIMUM_KEYWORD,
                           TWO });
            thread._values = null;
            return arg0;
        }
        final LispObject value = arg0.cadr();
        // cdr().cadr() is the third element of the form, which is the second argument. For (f v
        // k), value is v and instance is k, and the result is (STRUCTURE-SET (THE KERNEL k) 2 v);
        // only the instance gets a type declaration.
        final LispObject instance = arg0.cdr().cadr();
        return new Cons(STRUCTURE_SET,
                        new Cons(new Cons(THE,
                                          new Cons(KERNEL_SYMBOL,
                                                   new Cons(instance))),
                                 new Cons(TWO,
                                          new Cons(value))));
    }

    static final Symbol LENGTH = Symbol.LENGTH;
    static final Symbol LIST = Symbol.LIST;
    static final Symbol ARG_COUNT_ERROR =
            internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol KIND_KEYWORD = internKeyword("KIND");
    static final Symbol DEFMACRO = Symbol.DEFMACRO;
    static final Symbol NAME_KEYWORD = Keyword.NAME;
    static final LispObject SETF_LIMITER_COUNT =
        readObjectFromString("(SETF %%%%.KERNEL.LIMITER-COUNT)");
    static final Symbol ARGUMENT_KEYWORD = internKeyword("ARGUMENT");
    static final Symbol LAMBDA_LIST_KEYWORD = internKeyword("LAMBDA-LIST");
    /**
     * The parameter order here must match the value-then-instance extraction in execute.
     */
    static final LispObject LAMBDA_LIST =
        readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
    static final Symbol MINIMUM_KEYWORD = internKeyword("MINIMUM");
    static final LispInteger TWO = Fixnum.constants[2];
    static final Symbol MAXIMUM_KEYWORD = internKeyword("MAXIMUM");
    static final Symbol STRUCTURE_SET =
        internInPackage("STRUCTURE-SET", "SYSTEM");
    static final Symbol THE = Symbol.THE;
    static final Symbol KERNEL_SYMBOL =
        internInPackage("KERNEL", "LPARALLEL.KERNEL");
}
