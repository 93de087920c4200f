/*
 * Registers the expander in READER_EXPANSION as the source transform of %%%%.KERNEL.SCHEDULER, so
 * one-argument calls compile to a STRUCTURE-REF of slot 3 whose result is declared SCHEDULER. The
 * expander object is built once, when the class is initialized.
 */
package org.jallelix.lisp;

public final class classes_tmp1UPNPHSI_115 extends CompiledPrimitive
{
    public classes_tmp1UPNPHSI_115()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

    @Override
    public LispObject execute()
    {
        return
            LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                                               SCHEDULER_SLOT,
                                               READER_EXPANSION);
    }

    static final Symbol SET_SOURCE_TRANSFORM =
        internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final Symbol SCHEDULER_SLOT =
        Lisp.internInPackage("%%%%.KERNEL.SCHEDULER", "LPARALLEL.KERNEL");
    static final LispObject READER_EXPANSION = new classes_tmp1UPNPHSI_116();
}
