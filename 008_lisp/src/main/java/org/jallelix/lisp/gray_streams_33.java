/*
 * Defines the generic function GRAY-STREAMS STREAM-READ-BYTE, taking one stream argument, by
 * calling MOP %DEFGENERIC with the :LAMBDA-LIST keyword, and returns what that call gives.
 */
package org.jallelix.lisp;

public final class gray_streams_33 extends CompiledPrimitive {
    static final Symbol STREAM_READ_BYTE =
            Lisp.internInPackage("STREAM-READ-BYTE", "GRAY-STREAMS");

    static final Symbol LAMBDA_LIST =
            Lisp.internKeyword("LAMBDA-LIST");

    static final LispObject STREAM_ARGS =
                             Lisp.readObjectFromString("(STREAM)");
                             
      static final Symbol DEFGENERIC = Lisp.internInPackage("%DEFGENERIC", "MOP");

    public gray_streams_33() {
        super(Lisp.NIL, Lisp.NIL);
    }

    @Override
    public LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        final LispObject result =
                thread.execute(DEFGENERIC, STREAM_READ_BYTE,
                        LAMBDA_LIST, STREAM_ARGS);
        // Drops the thread's extra values so the caller sees only result and no secondary values
        // from %DEFGENERIC.
        thread._values = null;
        return result;
    }
}
