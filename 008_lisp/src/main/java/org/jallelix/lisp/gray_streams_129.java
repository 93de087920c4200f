/*
 * Method function that passes the first element of its argument list to the function in
 * *ANSI-STREAMP* and returns its answer; the next-method function is never called.
 */
package org.jallelix.lisp;

public final class gray_streams_129 extends CompiledPrimitive {
    public gray_streams_129() {
        super(Lisp.NIL, Lisp.readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));
    }
    @Override
    public final LispObject execute(LispObject args, LispObject nextEmfun) {
        LispThread thread = LispThread.currentThread();
        LispObject arg = args.car();
        return thread.execute(ANSI_STREAMP_SYMBOL.symbolValue(thread), arg);
    }
    static final Symbol ANSI_STREAMP_SYMBOL =
            Lisp.internInPackage("*ANSI-STREAMP*", "GRAY-STREAMS");
}
