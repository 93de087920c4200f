/*
 * Method function that passes the first element of its argument list to the function in
 * *ANSI-INPUT-CHARACTER-STREAM-P* and returns its answer, never calling the next method.
 */
package org.jallelix.lisp;

public final class gray_streams_123 extends CompiledPrimitive {
    public gray_streams_123() {
        super(Lisp.NIL, Lisp.readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));
    }
    @Override
    public final LispObject execute(LispObject args, LispObject nextEmfun) {
        LispThread thread = LispThread.currentThread();
        LispObject arg = args.car();
        return thread.execute(ANSI_INPUT_CHARACTER_STREAM_P_SYMBOL.symbolValue(thread), arg);
    }
    static final Symbol ANSI_INPUT_CHARACTER_STREAM_P_SYMBOL =
            Lisp.internInPackage("*ANSI-INPUT-CHARACTER-STREAM-P*", "GRAY-STREAMS");
}
