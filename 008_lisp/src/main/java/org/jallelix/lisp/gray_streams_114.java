/*
 * Method function for an argument list and a next-method function; it ignores both and returns NIL
 * on every call.
 */
package org.jallelix.lisp;

public final class gray_streams_114 extends CompiledPrimitive {
    public gray_streams_114() {
        super(Lisp.NIL, Lisp.readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));
    }
    @Override
    public final LispObject execute(LispObject args, LispObject nextEmfun) {
        return Lisp.NIL;
    }
}
