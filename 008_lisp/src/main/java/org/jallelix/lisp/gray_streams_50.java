/*
 * Takes one stream argument, ignores it, and returns NIL on every call.
 */
package org.jallelix.lisp;

public final class gray_streams_50 extends CompiledPrimitive {
        public gray_streams_50() {
        super(Lisp.NIL, Lisp.readObjectFromString("(STREAM)"));

    }

    @Override
    public LispObject execute(LispObject stream) {
        return Lisp.NIL;
    }
}
