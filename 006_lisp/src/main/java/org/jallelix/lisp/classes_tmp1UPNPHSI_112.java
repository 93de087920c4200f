/*
 * Registers the expander in SETF_EXPANSION as the source transform for (SETF
 * %%%%.KERNEL.LIMITER-COUNT). The expander rewrites such calls into a STRUCTURE-SET on slot 2, the
 * same slot the reader transform reads. It is built once, at class load.
 */
package org.jallelix.lisp;

public final class classes_tmp1UPNPHSI_112 extends CompiledPrimitive
{
    public classes_tmp1UPNPHSI_112()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

    @Override
    public LispObject execute()
    {
        return
          LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                                             SETF_LIMITER_COUNT,
                                             SETF_EXPANSION);
    }

    static final Symbol SET_SOURCE_TRANSFORM =
        internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final LispObject SETF_LIMITER_COUNT =
        readObjectFromString("(SETF %%%%.KERNEL.LIMITER-COUNT)");
    static final LispObject SETF_EXPANSION = new classes_tmp1UPNPHSI_113();
}
