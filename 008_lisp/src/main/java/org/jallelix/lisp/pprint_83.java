/*
 * Registers one pprint_84 instance, created at class initialization, as the source transform for
 * the function name (SETF PREFIX-STACK), turning its assignments into inline slot stores.
 */
package org.jallelix.lisp;

public final class pprint_83 extends CompiledPrimitive
{
    static final LispObject SETF_PREFIX_STACK = Lisp.readObjectFromString("(SETF PREFIX-STACK)");
    static final LispObject WRITER_TRANSFORM = new pprint_84();
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    @Override
    public final LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, SETF_PREFIX_STACK, WRITER_TRANSFORM);
    }

    public pprint_83() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
