/*
 * Takes no arguments and declares the generic function STREAM-FILE-POSITION through
 * MOP::%DEFGENERIC with the lambda list (STREAM &OPTIONAL POSITION-SPEC), then returns what
 * %DEFGENERIC returns.
 */
package org.jallelix.lisp;

public final class gray_streams_133 extends CompiledPrimitive {
    public gray_streams_133() {
        super(Lisp.NIL, Lisp.NIL);
    }
    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        final LispObject value1 = thread.execute(DEFGENERIC_SYMBOL, STREAM_FILE_POSITION_SYMBOL,
 LAMBDA_LIST_KEYWORD, LAMBDA_LIST);
        // The multiple-values slot is cleared after the call, so only the primary value of
        // %DEFGENERIC is passed back.
        thread._values = null;
        return value1;
    }
    static final Symbol DEFGENERIC_SYMBOL =
            Lisp.internInPackage("%DEFGENERIC", "MOP");
    static final Symbol STREAM_FILE_POSITION_SYMBOL =
            Lisp.internInPackage("STREAM-FILE-POSITION", "GRAY-STREAMS");
    static final Symbol LAMBDA_LIST_KEYWORD =
            Lisp.internKeyword("LAMBDA-LIST");
    static final LispObject LAMBDA_LIST =
        Lisp.readObjectFromString("(STREAM &OPTIONAL POSITION-SPEC)");
}
