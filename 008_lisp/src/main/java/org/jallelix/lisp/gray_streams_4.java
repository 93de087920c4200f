/*
 * Defines the generic function GRAY-STREAMS GRAY-CLOSE, whose methods take a stream and an
 * optional :ABORT keyword, by calling MOP %DEFGENERIC with the :LAMBDA-LIST keyword, and returns
 * the result.
 */
package org.jallelix.lisp;

public final class gray_streams_4 extends CompiledPrimitive {

    static final Symbol GRAY_CLOSE =
            Lisp.internInPackage("GRAY-CLOSE", "GRAY-STREAMS");

    static final Symbol LAMBDA_LIST =
            Lisp.internKeyword("LAMBDA-LIST");

    static final LispObject STREAM_ABORT_ARGS =
    Lisp.readObjectFromString("(STREAM &KEY ABORT)");
    static final Symbol DEFGENERIC = Lisp.internInPackage("%DEFGENERIC", "MOP");

    public gray_streams_4() {
        super(Lisp.NIL, Lisp.NIL);
    }

    @Override
    public LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        final LispObject result =
                thread.execute(DEFGENERIC, GRAY_CLOSE,
                        LAMBDA_LIST, STREAM_ABORT_ARGS);
        // Clears the thread's values so that only result reaches the caller.
        thread._values = null;
        return result;
    }
}
