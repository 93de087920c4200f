/*
 * Peeks at a stream: it reads one character from the stream found as the first element of the
 * argument list, then pushes that character back so the stream's position is unchanged. The
 * character is returned. When STREAM-READ-CHAR yields :EOF, nothing is pushed back and :EOF is
 * returned.
 */
package org.jallelix.lisp;

public final class gray_streams_43 extends CompiledPrimitive {
    private static final Symbol STREAM_READ_CHAR =
            Lisp.internInPackage("STREAM-READ-CHAR", "GRAY-STREAMS");

    static final Symbol EOF = Lisp.internKeyword("EOF");

    static final Symbol STREAM_UNREAD_CHAR =
            Lisp.internInPackage("STREAM-UNREAD-CHAR", "GRAY-STREAMS");

    public gray_streams_43() {
        super(Lisp.NIL, Lisp.readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));

    }

    @Override
    public LispObject execute(LispObject args, LispObject nextEmfun) {
        final LispThread thread = LispThread.currentThread();
        // The method-function lambda list (ARGS NEXT-EMFUN) passes the call's arguments as a list,
        // and the stream is its first element.
        final LispObject stream = args.car();
        LispObject ch =
                thread.execute(STREAM_READ_CHAR,
                        stream);
        thread._values = null;
        // There is no character to push back at end of file, so unreading is skipped.
        if (ch != EOF) {
            thread.execute(STREAM_UNREAD_CHAR,
                    stream, ch);
        }
        thread._values = null;
        return ch;
    }
}
