/*
 * Single-argument counterpart that hands the stream to the function held in
 * *ANSI-OUTPUT-STREAM-P*, reading the variable's current binding on each call.
 */
package org.jallelix.lisp;

public final class gray_streams_126 extends CompiledPrimitive {
    public gray_streams_126() {
        super(Lisp.NIL, Lisp.readObjectFromString("(STREAM)"));
    }
    @Override
    public final LispObject execute(LispObject arg) {
        LispThread thread = LispThread.currentThread();
        return thread.execute(ANSI_OUTPUT_STREAM_P_SYMBOL.symbolValue(thread), arg);
    }
    static final Symbol ANSI_OUTPUT_STREAM_P_SYMBOL =
            Lisp.internInPackage("*ANSI-OUTPUT-STREAM-P*", "GRAY-STREAMS");
}
