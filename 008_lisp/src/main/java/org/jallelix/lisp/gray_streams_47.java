/*
 * Reads characters up to the next newline and returns two values: the line, and a flag that is T
 * when end of file ended it. The stream is the first element of the argument list. A 64-character
 * adjustable buffer with fill pointer 0 is built. The loop then calls STREAM-READ-CHAR and appends
 * each character until a newline or :EOF, checking for an interrupt after each one.
 */
package org.jallelix.lisp;

// "(lambda (abcl-gray-streams::stream &rest args)
//    (declare (ignore args))
//    (let ((line (make-array 64 :element-type 'character :fill-pointer 0
//                         :adjustable t)))
//      (loop
//         (let ((char (abcl-gray-streams:stream-read-char stream)))
//           (when (eql char :eof)
//             (return (values line t)))
//           (when (eql char #\newline)
//             (return (values line nil)))
//           (vector-push-extend char line)
//           (check-for-interrupt)
//        )))"

public final class gray_streams_47 extends CompiledPrimitive {
    private static final Symbol STREAM_READ_CHAR =
            Lisp.internInPackage("STREAM-READ-CHAR", "GRAY-STREAMS");

    static final Symbol EOF =
            Lisp.internKeyword("EOF");

    /**
     * Starting capacity of the buffer; since the array is adjustable, vectorPushExtend grows it
     * past 64 characters.
     */
    static final LispInteger INT_64 = Fixnum.constants[64];

    static final Symbol ELEMENT_TYPE = Keyword.ELEMENT_TYPE;

    static final Symbol CHARACTER_TYPE = Symbol.CHARACTER;

    static final Symbol FILL_POINTER = Keyword.FILL_POINTER;

    /**
     * The fill pointer starts at 0, so the line begins empty and grows by one with each pushed
     * character.
     */
    static final LispInteger INT_0 = Fixnum.constants[0];

    static final Symbol ADJUSTABLE = Keyword.ADJUSTABLE;

    public gray_streams_47() {
        super(Lisp.NIL, Lisp.readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));

    }

    @Override
    public LispObject execute(LispObject args, LispObject nextEmfun) {
        LispThread thread = LispThread.currentThread();
        final LispObject stream = args.car();
        LispObject line =
                thread.execute(Symbol.MAKE_ARRAY, INT_64,
                        ELEMENT_TYPE, CHARACTER_TYPE,
                        FILL_POINTER, INT_0,
                        ADJUSTABLE, Lisp.T);

        // The loop leaves only through the two returns below, and there is no limit on line
        // length.
        while (true) {
            LispObject ch =
                    thread.execute(STREAM_READ_CHAR,
                            stream);
            thread._values = null;
            // At end of file the characters gathered so far form the last line, with T as the
            // second value; a stream that is already at its end gives an empty string and T.
            if (ch == EOF) {
                thread._values = null;
                return thread.setValues(line, Lisp.T);
            }
            // The newline is consumed but not stored. For input "ab\ncd" the first call returns
            // "ab" and NIL, and the next returns "cd" and T.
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
