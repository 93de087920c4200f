/*
 * Single-argument function that ignores its stream argument and returns NIL on every call.
 */
package org.jallelix.lisp;

public final class gray_streams_115 extends CompiledPrimitive {
    public gray_streams_115() {
        super(Lisp.NIL, Lisp.readObjectFromString("(STREAM)"));
    }
    @Override
    public final LispObject execute(LispObject arg) {
        return Lisp.NIL;
    }
}
