/*
 * Line reader that takes the stream directly. It creates an adjustable character array with
 * capacity 64 and fill pointer 0, then reads with STREAM-READ-CHAR in a loop, appending characters
 * until a newline or :EOF. It returns the array and T at end of file, or NIL at a newline, and
 * checks for interrupts between characters.
 */
package org.jallelix.lisp;

public final class gray_streams_48 extends CompiledPrimitive {
    private static final Symbol STREAM_READ_CHAR =
            Lisp.internInPackage("STREAM-READ-CHAR", "GRAY-STREAMS");

    static final Symbol EOF =
            Lisp.internKeyword("EOF");

    /**
     * Only the starting size; the adjustable array grows through vectorPushExtend as needed.
     */
    static final LispInteger INT_64 = Fixnum.constants[64];

    static final Symbol ELEMENT_TYPE = Keyword.ELEMENT_TYPE;

    static final Symbol CHARACTER_TYPE = Symbol.CHARACTER;

    static final Symbol FILL_POINTER = Keyword.FILL_POINTER;

    static final LispInteger INT_0 = Fixnum.constants[0];

    static final Symbol ADJUSTABLE = Keyword.ADJUSTABLE;
    static final Symbol MAKE_ARRAY = Symbol.MAKE_ARRAY;

    public gray_streams_48() {
        super(Lisp.NIL, Lisp.readObjectFromString("(STREAM)"));

    }

    @Override
    public LispObject execute(LispObject stream) {
        LispThread thread = LispThread.currentThread();
        LispObject line =
                thread.execute(MAKE_ARRAY, INT_64,
                        ELEMENT_TYPE, CHARACTER_TYPE,
                        FILL_POINTER, INT_0,
                        ADJUSTABLE, Lisp.T);
        while (true) {
            LispObject ch =
                    thread.execute(STREAM_READ_CHAR,
                            stream);
            thread._values = null;
            // End of file ends the line with T as the second value, even when the line is empty.
            if (ch == EOF) {
                thread._values = null;
                return thread.setValues(line, Lisp.T);
            }
            // A newline ends the line without being appended; for "hi\n" the result is "hi" and
            // NIL.
            if (ch.eql('\n')) {
                thread._values = null;
                return thread.setValues(line, Lisp.NIL);
            }

            //  vector-push-extend
            line.vectorPushExtend(ch);

            // check-for-interrupt
            if (Lisp.interrupted) {
                Lisp.handleInterrupt();
            }
        }
    }
}
