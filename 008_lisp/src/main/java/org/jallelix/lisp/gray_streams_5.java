/*
 * Defines the generic function GRAY-STREAMS GRAY-OPEN-STREAM-P, taking one stream argument, by
 * calling MOP %DEFGENERIC with the :LAMBDA-LIST keyword, and returns the result.
 */
package org.jallelix.lisp;

public final class gray_streams_5 extends CompiledPrimitive {

    static final Symbol GRAY_OPEN_STREAM_P =
            Lisp.internInPackage("GRAY-OPEN-STREAM-P", "GRAY-STREAMS");

    static final Symbol LAMBDA_LIST =
            Lisp.internKeyword("LAMBDA-LIST");

    static final LispObject STREAM_ARGS =
    Lisp.readObjectFromString("(STREAM)");
    static final Symbol DEFGENERIC = Lisp.internInPackage("%DEFGENERIC", "MOP");

    public gray_streams_5() {
        super(Lisp.NIL, Lisp.NIL);
    }

    @Override
    public LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        final LispObject result =
                thread.execute(DEFGENERIC, GRAY_OPEN_STREAM_P,
                        LAMBDA_LIST, STREAM_ARGS);
        // Clears the thread's multiple values so that only result is returned.
        thread._values = null;
        return result;
    }
}
