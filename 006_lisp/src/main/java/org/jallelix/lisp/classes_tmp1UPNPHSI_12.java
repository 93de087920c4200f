/*
 * Expands a call of the function named (SETF %%%%.WORKER-INFO.CONTEXT) into a direct slot write.
 * The method gets the whole form and requires exactly two arguments, the new value then the
 * instance. It returns (STRUCTURE-SET (THE WORKER-INFO instance) 1 value), which writes slot 1 of
 * a WORKER-INFO structure rather than a slot of a KERNEL.
 */
package org.jallelix.lisp;

public final class classes_tmp1UPNPHSI_12 extends CompiledPrimitive
{
    public classes_tmp1UPNPHSI_12()
    {
        super(Lisp.NIL,
              readObjectFromString("(#7?)") /* lambda-list */);
    }

    @Override
    public LispObject execute(LispObject arg0)
    {
        final LispThread thread = LispThread.currentThread();

        // LENGTH runs on the cdr, so the operator is not counted. For (f v w) the arguments (v w)
        // have length 2 and expansion continues; any other count takes the error branch.
        if ((((Fixnum)thread.execute(LENGTH, arg0.cdr())).value != 2))
        {
            // Wrong argument count: build the error form and leave the form unexpanded.
            thread.execute(LIST, new LispObject[] {
                           ARG_COUNT_ERROR,
                           KIND_KEYWORD,
                           DEFMACRO,
                           NAME_KEYWORD,
                           SETF_WORKER_INFO_CONTEXT,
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
        // The third element of the form is the instance. For (f v w) the expansion is
        // (STRUCTURE-SET (THE WORKER-INFO w) 1 v), with both argument forms inserted unevaluated
        // and each appearing once.
        final LispObject instance = arg0.cdr().cadr();
        return new Cons(STRUCTURE_SET,
                        new Cons(new Cons(THE,
                                          new Cons(WORKER_INFO_TYPE,
                                                   new Cons(instance))),
                                 new Cons(ONE,
                                          new Cons(value))));
    }

    static final Symbol LENGTH = Symbol.LENGTH;
    static final Symbol LIST = Symbol.LIST;
    static final Symbol ARG_COUNT_ERROR =
            internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol KIND_KEYWORD = internKeyword("KIND");
    static final Symbol DEFMACRO = Symbol.DEFMACRO;
    static final Symbol NAME_KEYWORD = Keyword.NAME;
    static final LispObject SETF_WORKER_INFO_CONTEXT =
        readObjectFromString("(SETF %%%%.WORKER-INFO.CONTEXT)");
    static final Symbol ARGUMENT_KEYWORD = internKeyword("ARGUMENT");
    static final Symbol LAMBDA_LIST_KEYWORD = internKeyword("LAMBDA-LIST");
    static final LispObject LAMBDA_LIST =
        readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
    static final Symbol MINIMUM_KEYWORD = internKeyword("MINIMUM");
    static final LispInteger TWO = Fixnum.constants[2];
    static final Symbol MAXIMUM_KEYWORD = internKeyword("MAXIMUM");
    static final Symbol STRUCTURE_SET =
        internInPackage("STRUCTURE-SET", "SYSTEM");
    static final Symbol THE = Symbol.THE;
    /**
     * The instance is declared this type, not KERNEL, so the expansion checks or assumes a
     * WORKER-INFO structure whose slot 1 is written.
     */
    static final Symbol WORKER_INFO_TYPE =
        internInPackage("WORKER-INFO", "LPARALLEL.KERNEL");
    static final LispInteger ONE = Fixnum.constants[1];
}
