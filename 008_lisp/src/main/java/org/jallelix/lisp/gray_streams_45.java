/*
 * Reports whether a character can be read without waiting. It calls STREAM-READ-CHAR-NO-HANG on
 * the first element of the argument list. If that returns an actual character, the character is
 * pushed back and T is returned. If nothing is ready or input has ended, NIL is returned and the
 * stream is left as it is.
 */
package org.jallelix.lisp;

public final class gray_streams_45 extends CompiledPrimitive {
    private static final Symbol STREAM_READ_CHAR_NO_HANG =
            Lisp.internInPackage("STREAM-READ-CHAR-NO-HANG", "GRAY-STREAMS");

    static final Symbol EOF = Lisp.internKeyword("EOF");

    static final Symbol STREAM_UNREAD_CHAR =
            Lisp.internInPackage("STREAM-UNREAD-CHAR", "GRAY-STREAMS");

    public gray_streams_45() {
        super(Lisp.NIL, Lisp.readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));

    }

    @Override
    public LispObject execute(LispObject args, LispObject nextEmfun) {
        LispThread thread = LispThread.currentThread();
        final LispObject stream = args.car();
        LispObject ch =
                thread.execute(STREAM_READ_CHAR_NO_HANG,
                        stream);
        thread._values = null;
        // Both tests must hold: ch is non-NIL, meaning a character was ready, and ch is not :EOF.
        // For #\a the helper unreads it and yields T. For NIL or :EOF the result is NIL.
        return (ch != Lisp.NIL ? Lisp.T : Lisp.NIL)
                != Lisp.NIL
                && ((ch == EOF ? 1 : 0) != 0 ? Lisp.NIL : Lisp.T)
                != Lisp.NIL
                ? (LispObject) conditionalFlet_0(thread, stream, ch)
                : Lisp.NIL;


    }

    /**
     * Pushes the character back so the next read still sees it, then returns T as the answer.
     */
    private static LispObject conditionalFlet_0(LispThread thread,
                                                LispObject stream,
                                                LispObject ch) {
        thread.execute(STREAM_UNREAD_CHAR,
                stream, ch);
        thread._values = null;
        return Lisp.T;
    }
}
