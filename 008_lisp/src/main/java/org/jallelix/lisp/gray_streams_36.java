/*
 * Defines the generic function GRAY-STREAMS STREAM-READ-CHAR, taking one stream argument, through
 * MOP %DEFGENERIC with the :LAMBDA-LIST keyword, and returns that call's result.
 */
package org.jallelix.lisp;

public final class gray_streams_36 extends CompiledPrimitive {

    static final Symbol STREAM_READ_CHAR =
            Lisp.internInPackage("STREAM-READ-CHAR", "GRAY-STREAMS");

    static final Symbol LAMBDA_LIST =
            Lisp.internKeyword("LAMBDA-LIST");

    static final LispObject STREAM_ARGS =
    Lisp.readObjectFromString("(STREAM)");
    static final Symbol DEFGENERIC = Lisp.internInPackage("%DEFGENERIC", "MOP");

    public gray_streams_36() {
        super(Lisp.NIL, Lisp.NIL);
    }

    @Override
    public LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        final LispObject result =
                thread.execute(DEFGENERIC, STREAM_READ_CHAR,
                        LAMBDA_LIST, STREAM_ARGS);
        // Clears the multiple values so that only result is passed back to the caller.
        thread._values = null;
        return result;
    }
}
