/*
 * Registers one pprint_9 instance, made at class initialization, as the source transform for the
 * function name (SETF BASE-STREAM); each call of execute registers that same object again.
 */
package org.jallelix.lisp;

public final class pprint_8 extends CompiledPrimitive
{
    static final LispObject SETF_BASE_STREAM = Lisp.readObjectFromString("(SETF BASE-STREAM)");
    static final LispObject WRITER_TRANSFORM = new pprint_9();
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    @Override
    public final LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, SETF_BASE_STREAM, WRITER_TRANSFORM);
    }

    public pprint_8() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
