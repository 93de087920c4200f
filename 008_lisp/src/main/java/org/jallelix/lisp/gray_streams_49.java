/*
 * Method function that ignores its argument list and returns NIL on every call.
 */
package org.jallelix.lisp;

public final class gray_streams_49 extends CompiledPrimitive {
        public gray_streams_49() {
        super(Lisp.NIL, Lisp.readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));

    }

    @Override
    public LispObject execute(LispObject args, LispObject nextEmfun) {
        return Lisp.NIL;
    }
}
