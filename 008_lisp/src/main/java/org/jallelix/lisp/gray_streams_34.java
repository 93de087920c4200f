/*
 * Defines the generic function GRAY-STREAMS STREAM-WRITE-BYTE, whose methods take a stream and an
 * integer, by calling MOP %DEFGENERIC with the :LAMBDA-LIST keyword, and returns the single
 * result.
 */
package org.jallelix.lisp;

public final class gray_streams_34 extends CompiledPrimitive {

    static final Symbol STREAM_WRITE_BYTE =
            Lisp.internInPackage("STREAM-WRITE-BYTE", "GRAY-STREAMS");

    static final Symbol LAMBDA_LIST =
            Lisp.internKeyword("LAMBDA-LIST");

    static final LispObject STREAM_INTEGER_ARGS =
    Lisp.readObjectFromString("(STREAM INTEGER)");
    static final Symbol DEFGENERIC = Lisp.internInPackage("%DEFGENERIC", "MOP");

    public gray_streams_34() {
        super(Lisp.NIL, Lisp.NIL);
    }

    @Override
    public LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        final LispObject result =
                thread.execute(DEFGENERIC, STREAM_WRITE_BYTE,
                        LAMBDA_LIST, STREAM_INTEGER_ARGS);
        // Resets the thread's multiple values so that only result reaches the caller.
        thread._values = null;
        return result;
    }
}
