/*
 * Single-argument counterpart that hands the stream to the function held in *ANSI-STREAMP*,
 * reading the variable's binding on each call.
 */
package org.jallelix.lisp;

public final class gray_streams_130 extends CompiledPrimitive {
    public gray_streams_130() {
        super(Lisp.NIL, Lisp.readObjectFromString("(STREAM)"));
    }
    @Override
    public final LispObject execute(LispObject arg) {
        LispThread thread = LispThread.currentThread();
        return thread.execute(ANSI_STREAMP_SYMBOL.symbolValue(thread), arg);
    }
    static final Symbol ANSI_STREAMP_SYMBOL =
            Lisp.internInPackage("*ANSI-STREAMP*", "GRAY-STREAMS");
}
