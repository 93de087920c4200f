/*
 * Defines the generic function GRAY-STREAMS STREAM-PEEK-CHAR, taking one stream argument, by
 * calling MOP %DEFGENERIC with the :LAMBDA-LIST keyword, and returns that result.
 */
package org.jallelix.lisp;

public final class gray_streams_39 extends CompiledPrimitive {
    static final Symbol STREAM_PEEK_CHAR =
            Lisp.internInPackage("STREAM-PEEK-CHAR", "GRAY-STREAMS");

    static final Symbol LAMBDA_LIST =
            Lisp.internKeyword("LAMBDA-LIST");

    static final LispObject STREAM_ARGS =
    Lisp.readObjectFromString("(STREAM)");
    static final Symbol DEFGENERIC = Lisp.internInPackage("%DEFGENERIC", "MOP");

    public gray_streams_39() {
        super(Lisp.NIL, Lisp.NIL);
    }

    @Override
    public LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        final LispObject result =
                thread.execute(DEFGENERIC, STREAM_PEEK_CHAR,
                        LAMBDA_LIST, STREAM_ARGS);
        // Clears the leftover multiple values so that a single value is returned.
        thread._values = null;
        return result;
    }
}
