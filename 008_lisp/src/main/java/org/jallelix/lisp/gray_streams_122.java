/*
 * Single-argument counterpart that hands the stream to the function held in *ANSI-INPUT-STREAM-P*,
 * reading the variable's current binding on each call.
 */
package org.jallelix.lisp;

public final class gray_streams_122 extends CompiledPrimitive {
    public gray_streams_122() {
        super(Lisp.NIL, Lisp.readObjectFromString("(STREAM)"));
    }
    @Override
    public final LispObject execute(LispObject arg) {
        LispThread thread = LispThread.currentThread();
        return thread.execute(ANSI_INPUT_STREAM_P_SYMBOL.symbolValue(thread), arg);
    }
    static final Symbol ANSI_INPUT_STREAM_P_SYMBOL =
            Lisp.internInPackage("*ANSI-INPUT-STREAM-P*", "GRAY-STREAMS");
}
