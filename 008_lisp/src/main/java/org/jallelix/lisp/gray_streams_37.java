/*
 * Defines the generic function GRAY-STREAMS STREAM-UNREAD-CHAR, whose methods take a stream and a
 * character, through MOP %DEFGENERIC with the :LAMBDA-LIST keyword, and returns its result.
 */
package org.jallelix.lisp;

public final class gray_streams_37 extends CompiledPrimitive {

    static final Symbol STREAM_UNREAD_CHAR =
            Lisp.internInPackage("STREAM-UNREAD-CHAR", "GRAY-STREAMS");

    static final Symbol LAMBDA_LIST =
            Lisp.internKeyword("LAMBDA-LIST");

    static final LispObject STREAM_CHARACTER_ARGS =
    Lisp.readObjectFromString("(STREAM CHARACTER)");
    static final Symbol DEFGENERIC = Lisp.internInPackage("%DEFGENERIC", "MOP");

    public gray_streams_37() {
        super(Lisp.NIL, Lisp.NIL);
    }

    @Override
    public LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        final LispObject result =
                thread.execute(DEFGENERIC, STREAM_UNREAD_CHAR,
                        LAMBDA_LIST, STREAM_CHARACTER_ARGS);
        // Drops any secondary values from %DEFGENERIC so that a single value is returned.
        thread._values = null;
        return result;
    }
}
