/*
 * Peeks at a stream that is passed directly: it reads one character with STREAM-READ-CHAR and
 * pushes it back with STREAM-UNREAD-CHAR unless the read gave :EOF. It then returns the character,
 * or :EOF.
 */
package org.jallelix.lisp;

public final class gray_streams_44 extends CompiledPrimitive {
    private static final Symbol STREAM_READ_CHAR =
            Lisp.internInPackage("STREAM-READ-CHAR", "GRAY-STREAMS");

    static final Symbol EOF = Lisp.internKeyword("EOF");

    static final Symbol STREAM_UNREAD_CHAR =
            Lisp.internInPackage("STREAM-UNREAD-CHAR", "GRAY-STREAMS");

    public gray_streams_44() {
        super(Lisp.NIL, Lisp.readObjectFromString("(STREAM)"));

    }

    @Override
    public LispObject execute(LispObject stream) {
        final LispThread thread = LispThread.currentThread();
        LispObject ch =
                thread.execute(STREAM_READ_CHAR,
                        stream);
        // Clears the read's values so that the unread call and the return start clean.
        thread._values = null;
        // At end of file there is no character to push back, so STREAM-UNREAD-CHAR is called only
        // for a real character.
        if (ch != EOF) {
            thread.execute(STREAM_UNREAD_CHAR,
                    stream, ch);
        }
        thread._values = null;
        return ch;
    }
}
