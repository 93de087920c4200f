/*
 * Method function that passes the first element of its argument list to the function stored in
 * *ANSI-STREAM-ELEMENT-TYPE* and returns its answer; the next-method function is ignored.
 */
package org.jallelix.lisp;

public final class gray_streams_117 extends CompiledPrimitive {
    public gray_streams_117() {
        super(Lisp.NIL, Lisp.readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));
    }
    @Override
    public final LispObject execute(LispObject args, LispObject nextEmfun) {
        LispThread thread = LispThread.currentThread();
        LispObject arg = args.car();
        // The variable is read on every call, so a new binding changes which function runs.
        return thread.execute(ANSI_STREAM_ELEMENT_TYPE_SYMBOL.symbolValue(thread), arg);
    }
    static final Symbol ANSI_STREAM_ELEMENT_TYPE_SYMBOL =
            Lisp.internInPackage("*ANSI-STREAM-ELEMENT-TYPE*", "GRAY-STREAMS");
}
