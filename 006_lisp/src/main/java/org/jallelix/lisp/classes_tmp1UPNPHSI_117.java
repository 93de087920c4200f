/*
 * Registers the expander in SETF_EXPANSION as the source transform for (SETF
 * %%%%.KERNEL.SCHEDULER), so such calls compile into a STRUCTURE-SET on slot 3. The expander is
 * created once, at class load.
 */
package org.jallelix.lisp;

public final class classes_tmp1UPNPHSI_117 extends CompiledPrimitive
{
    public classes_tmp1UPNPHSI_117()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

    @Override
    public LispObject execute()
    {
        return
          LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                                             SETF_SCHEDULER,
                                             SETF_EXPANSION);
    }

    static final Symbol SET_SOURCE_TRANSFORM =
        internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final LispObject SETF_SCHEDULER =
        readObjectFromString("(SETF %%%%.KERNEL.SCHEDULER)");
    static final LispObject SETF_EXPANSION = new classes_tmp1UPNPHSI_118();
}
