/*
 * Registers the jvm_467 expander as the source transform for the setf function name (SETF
 * BLOCK-EXIT), so stores into that slot can compile to STRUCTURE-SET.
 */
package org.jallelix.lisp;

public final class jvm_466
extends CompiledPrimitive
{
    static final Symbol SET_SOURCE_TRANSFORM
    = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    /**
     * Setf function names are lists, hence read from text instead of interned.
     */
    static final LispObject SETF_BLOCK_EXIT
    = Lisp.readObjectFromString("(SETF BLOCK-EXIT)");

    static final LispObject SETTER_TRANSFORM
    = new jvm_467();

    @Override
    public LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM, SETF_BLOCK_EXIT,
                              SETTER_TRANSFORM);
    }

    public jvm_466()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
