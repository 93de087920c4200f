/*
 * Applies the same column-advancing logic as the list-taking method function, but takes the stream
 * and the target column as two separate arguments. The current column comes from
 * STREAM-LINE-COLUMN, and unless it is NIL the gap is filled with spaces through
 * STREAM-WRITE-CHAR.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class gray_streams_79 extends CompiledPrimitive
{
    static final LispInteger ZERO = Fixnum.constants[0];
    static final LispCharacter SPACE = LispCharacter.getInstance(' ');

    static final Symbol STREAM_LINE_COLUMN =
        internInPackage("STREAM-LINE-COLUMN", "GRAY-STREAMS");
    static final Symbol STREAM_WRITE_CHAR =
        internInPackage("STREAM-WRITE-CHAR", "GRAY-STREAMS");

    // Writes spaces until the stream reaches the target column.
    public final LispObject execute(LispObject arg1, LispObject arg2)
    {
        LispThread thread = LispThread.currentThread();
        final LispObject stream = arg1;
        final LispObject colnum = arg2;
        LispObject column = thread.execute(STREAM_LINE_COLUMN, stream);
        thread.clearValues();
        if (column != NIL) {
            // Example: at column 10 with target 12 the loop writes 2 spaces; a zero or negative
            // gap writes none.
            LispObject spaces = colnum.subtract(column);
            LispObject k = ZERO;
            if (spaces.isGreaterThan(ZERO)) {
                do {
                    thread.execute(STREAM_WRITE_CHAR, stream, SPACE);
                    k = k.incr();
                    // The exit test comes right after each write, so exactly the gap count of
                    // spaces is written and the interrupt check runs only between writes.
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

    public gray_streams_79()
    {
        super(NIL, readObjectFromString("(STREAM COLUMN)"));
    }
}
