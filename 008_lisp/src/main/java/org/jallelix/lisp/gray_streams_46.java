/*
 * Same check as the method-function form, but takes the stream directly. It reads a character with
 * STREAM-READ-CHAR-NO-HANG and returns T after pushing it back when one was ready. When the call
 * returns NIL or :EOF, it returns NIL without unreading.
 */
package org.jallelix.lisp;

public final class gray_streams_46 extends CompiledPrimitive {
    private static final Symbol STREAM_READ_CHAR_NO_HANG =
            Lisp.internInPackage("STREAM-READ-CHAR-NO-HANG", "GRAY-STREAMS");

    static final Symbol EOF = Lisp.internKeyword("EOF");

    static final Symbol STREAM_UNREAD_CHAR =
            Lisp.internInPackage("STREAM-UNREAD-CHAR", "GRAY-STREAMS");

    public gray_streams_46() {
        super(Lisp.NIL, Lisp.readObjectFromString("(STREAM)"));

    }

    @Override
    public LispObject execute(LispObject stream) {
        final LispThread thread = LispThread.currentThread();
        LispObject ch =
                thread.execute(STREAM_READ_CHAR_NO_HANG,
                        stream);
        thread._values = null;
        // For #\x: non-NIL and not :EOF, so the helper runs and T is returned. For NIL or :EOF the
        // && fails and NIL is returned.
        return (ch != Lisp.NIL ? Lisp.T : Lisp.NIL)
                != Lisp.NIL
                && ((ch == EOF ? 1 : 0) != 0 ? Lisp.NIL : Lisp.T)
                != Lisp.NIL
                ? (LispObject) conditionalFlet_0(thread, stream, ch)
                : Lisp.NIL;


    }

    /**
     * The unread keeps the probed character available to later reads; the fixed T marks that input
     * is ready.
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
