/*
 * Spreads the ARGS list into the file-position body closure with APPLY and returns the body's
 * result.
 */
package org.jallelix.lisp;

public final class streams_tmpP8KO5GUV_31 extends CompiledPrimitive
{
    private static final Symbol APPLY = Symbol.APPLY;
    /**
     * One body instance, made when the class loads, serves every call.
     */
    private static final LispObject STREAM_FILE_POSITION_BODY = new streams_tmpP8KO5GUV_32();

    public streams_tmpP8KO5GUV_31() {
        super(NIL, readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));
    }

    public final LispObject execute(LispObject args, LispObject nextEmfun) {
        return LispThread.currentThread().execute(APPLY, STREAM_FILE_POSITION_BODY, args);
    }
}
