package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

/**
 * Method body for fresh-line on a Gray stream: writes a newline only when STREAM-START-LINE-P says
 * the stream is not already at the start of a line.
 */
public final class gray_streams_77 extends CompiledPrimitive
{
    static final Symbol STREAM_START_LINE_P =
        internInPackage("STREAM-START-LINE-P", "GRAY-STREAMS");
    static final Symbol STREAM_TERPRI =
        internInPackage("STREAM-TERPRI", "GRAY-STREAMS");

    // Writes a newline unless the stream is already at the start of a line;
    // returns T when a newline was written.
    public final LispObject execute(LispObject arg)
    {
        LispThread thread = LispThread.currentThread();
        LispObject stream = arg;
        LispObject result = thread.execute(STREAM_START_LINE_P, stream);
        // Drops any extra values from the generic call so they cannot leak into this function's
        // result.
        thread.clearValues();
        // Any non-NIL answer counts as "at line start", so nothing is written and NIL is returned.
        if (result != NIL)
            return NIL;
        else {
            result = thread.execute(STREAM_TERPRI, stream);
            thread.clearValues();
            // T reports that a newline was written; the value of STREAM-TERPRI itself is
            // discarded.
            return T;
        }
    }

    public gray_streams_77()
    {
        super(NIL, readObjectFromString("(STREAM)"));
    }
}
