/*
 * Method function that calls STREAM-OPEN-P through its symbol on the first element of its argument
 * list, so the current definition is used; the next method is ignored.
 */
package org.jallelix.lisp;

public final class gray_streams_13 extends CompiledPrimitive {
    public gray_streams_13() {
        super(Lisp.NIL, Lisp.readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));
    }
    @Override
    public final LispObject execute(LispObject args, LispObject nextEmfun) {
        LispThread thread = LispThread.currentThread();
        LispObject arg = args.car();
        return thread.execute(STREAM_OPEN_P_SYMBOL, arg);
    }
    static final Symbol STREAM_OPEN_P_SYMBOL =
            Lisp.internInPackage("STREAM-OPEN-P", "GRAY-STREAMS");
}
