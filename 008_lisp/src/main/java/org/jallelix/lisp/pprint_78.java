/*
 * Registers one pprint_79 instance as the source transform for the function name (SETF PREFIX), so
 * assignments to PREFIX compile into a direct slot store.
 */
package org.jallelix.lisp;

public final class pprint_78 extends CompiledPrimitive
{
    static final LispObject SETF_PREFIX = Lisp.readObjectFromString("(SETF PREFIX)");
    static final LispObject WRITER_TRANSFORM = new pprint_79();
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    @Override
    public final LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, SETF_PREFIX, WRITER_TRANSFORM);
    }

    public pprint_78() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
