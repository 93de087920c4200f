/*
 * Moves a stream forward to a target column by writing spaces, as a method function whose
 * arguments arrive packed in one list. It asks STREAM-LINE-COLUMN for the current column and
 * writes the gap as spaces through STREAM-WRITE-CHAR. When the column is unknown (NIL), nothing is
 * written and NIL is returned.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class gray_streams_78 extends CompiledPrimitive
{
    static final LispInteger ZERO = Fixnum.constants[0];
    static final LispCharacter SPACE = LispCharacter.getInstance(' ');

    static final Symbol STREAM_LINE_COLUMN =
        internInPackage("STREAM-LINE-COLUMN", "GRAY-STREAMS");
    static final Symbol STREAM_WRITE_CHAR =
        internInPackage("STREAM-WRITE-CHAR", "GRAY-STREAMS");

    // Method body; ARGS holds the stream and the target column.
    public final LispObject execute(LispObject args, LispObject nextEmfun)
    {
        LispThread thread = LispThread.currentThread();
        final LispObject stream = args.car();
        // The second list element is the target column; only the first two elements of ARGS are
        // read.
        final LispObject colnum = args.cdr().car();
        LispObject column = thread.execute(STREAM_LINE_COLUMN, stream);
        thread.clearValues();
        if (column != NIL) {
            // Example: column 3 and target 7 give 4 spaces. A target at or left of the column
            // gives zero or less, so nothing is written but T is still returned.
            LispObject spaces = colnum.subtract(column);
            LispObject k = ZERO;
            if (spaces.isGreaterThan(ZERO)) {
                do {
                    thread.execute(STREAM_WRITE_CHAR, stream, SPACE);
                    k = k.incr();
                    if (!k.isLessThan(spaces))
                        break;
                    if (Lisp.interrupted)
                        Lisp.handleInterrupt();
                } while (true);
                thread.clearValues();
            }
            return T;
        } else
            return NIL;
    }

    public gray_streams_78()
    {
        super(NIL, readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));
    }
}
