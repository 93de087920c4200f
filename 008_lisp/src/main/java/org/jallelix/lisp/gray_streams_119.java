/*
 * Method function that applies close-lambda to the whole argument list, so the stream and any
 * keyword arguments such as :ABORT reach it unchanged.
 */
package org.jallelix.lisp;

public final class gray_streams_119 extends CompiledPrimitive {
    public gray_streams_119() {
        super(Lisp.NIL, Lisp.readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));
    }
    @Override
    public final LispObject execute(LispObject args, LispObject nextEmfun) {
        return LispThread.currentThread().execute(APPLY_SYMBOL, CLOSE_LAMBDA, args);
    }
    static final Symbol APPLY_SYMBOL = Symbol.APPLY;
    // ### close-lambda
    static final LispObject CLOSE_LAMBDA =
        new gray_streams_120();
}
