/*
 * Single-argument counterpart that hands the stream straight to the function held in
 * *ANSI-STREAM-ELEMENT-TYPE*, reading the variable's current binding on each call.
 */
package org.jallelix.lisp;

public final class gray_streams_118 extends CompiledPrimitive {
    public gray_streams_118() {
        super(Lisp.NIL, Lisp.readObjectFromString("(STREAM)"));
    }
    @Override
    public final LispObject execute(LispObject arg) {
        LispThread thread = LispThread.currentThread();
        return thread.execute(ANSI_STREAM_ELEMENT_TYPE_SYMBOL.symbolValue(thread), arg);
    }
    static final Symbol ANSI_STREAM_ELEMENT_TYPE_SYMBOL =
            Lisp.internInPackage("*ANSI-STREAM-ELEMENT-TYPE*", "GRAY-STREAMS");
}
