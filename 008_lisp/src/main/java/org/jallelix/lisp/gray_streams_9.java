/*
 * Defines the generic function GRAY-OUTPUT-STREAM-P with a one-parameter lambda list by calling
 * MOP's %DEFGENERIC, and returns that call's result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class gray_streams_9 extends CompiledPrimitive
{
    static final Symbol DEFGENERIC =
        internInPackage("%DEFGENERIC", "MOP");

    static final Symbol GRAY_OUTPUT_STREAM_P =
        internInPackage("GRAY-OUTPUT-STREAM-P", "GRAY-STREAMS");

    static final Symbol KEYWORD_LAMBDA_LIST =
        internKeyword("LAMBDA-LIST");

    static final LispObject LAMBDA_LIST =
        readObjectFromString("(STREAM)");

    // (defgeneric gray-output-stream-p (stream))
    public final LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        LispObject result = thread.execute(DEFGENERIC,
                                           GRAY_OUTPUT_STREAM_P,
                                           KEYWORD_LAMBDA_LIST, LAMBDA_LIST);
        // Drops any multiple values left by the definition call, so the caller sees only the
        // primary result.
        thread.clearValues();
        return result;
    }

    public gray_streams_9()
    {
        super(NIL, NIL);
    }
}
