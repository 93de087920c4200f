/*
 * Registers the expander in READER_EXPANSION as the source transform of %%%%.KERNEL.LIMITER-COUNT.
 * A compiled call with one argument is then rewritten into a typed STRUCTURE-REF of slot 2 instead
 * of calling the reader function. The expander is built once, at class initialization.
 */
package org.jallelix.lisp;

public final class classes_tmp1UPNPHSI_110 extends CompiledPrimitive
{
    public classes_tmp1UPNPHSI_110()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

    @Override
    public LispObject execute()
    {
        return
            LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                                               LIMITER_COUNT_SYMBOL,
                                               READER_EXPANSION);
    }

    static final Symbol SET_SOURCE_TRANSFORM =
        internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final Symbol LIMITER_COUNT_SYMBOL =
        Lisp.internInPackage("%%%%.KERNEL.LIMITER-COUNT", "LPARALLEL.KERNEL");
    static final LispObject READER_EXPANSION =
        new classes_tmp1UPNPHSI_111();
}
