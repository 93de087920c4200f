/*
 * Registers the expander held in SETF_EXPANSION as the source transform for the name (SETF
 * %%%%.WORKER-INFO.CONTEXT). The expander is created once, when the class loads, and rewrites such
 * calls into a STRUCTURE-SET on slot 1.
 */
package org.jallelix.lisp;

public final class classes_tmp1UPNPHSI_11 extends CompiledPrimitive
{
    public classes_tmp1UPNPHSI_11()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

    @Override
    public LispObject execute()
    {
        return
          LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                                             SETF_WORKER_INFO_CONTEXT,
                                             SETF_EXPANSION);
    }

    static final Symbol SET_SOURCE_TRANSFORM =
        internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final LispObject SETF_WORKER_INFO_CONTEXT =
        readObjectFromString("(SETF %%%%.WORKER-INFO.CONTEXT)");
    static final LispObject SETF_EXPANSION = new classes_tmp1UPNPHSI_12();
}
