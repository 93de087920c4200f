/*
 * Defines the generic function GRAY-INPUT-CHARACTER-STREAM-P with a one-parameter lambda list by
 * calling MOP's %DEFGENERIC, and returns that call's result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class gray_streams_8 extends CompiledPrimitive
{
    static final Symbol DEFGENERIC =
        internInPackage("%DEFGENERIC", "MOP");

    static final Symbol GRAY_INPUT_CHARACTER_STREAM_P =
        internInPackage("GRAY-INPUT-CHARACTER-STREAM-P", "GRAY-STREAMS");

    static final Symbol KEYWORD_LAMBDA_LIST =
        internKeyword("LAMBDA-LIST");

    static final LispObject LAMBDA_LIST =
        readObjectFromString("(STREAM)");

    // (defgeneric gray-input-character-stream-p (stream))
    public final LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        LispObject result = thread.execute(DEFGENERIC,
                                           GRAY_INPUT_CHARACTER_STREAM_P,
                                           KEYWORD_LAMBDA_LIST, LAMBDA_LIST);
        // Drops any multiple values left by the definition call, so the caller sees only the
        // primary result.
        thread.clearValues();
        return result;
    }

    public gray_streams_8()
    {
        super(NIL, NIL);
    }
}
