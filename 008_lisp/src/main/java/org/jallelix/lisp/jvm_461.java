/*
 * Registers the jvm_462 expander as the source transform for the setf function name (SETF
 * BLOCK-NAME), so stores into a block's name can compile to a direct STRUCTURE-SET.
 */
package org.jallelix.lisp;

public final class jvm_461
extends CompiledPrimitive
{
    static final Symbol SET_SOURCE_TRANSFORM
    = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    /**
     * A setf function name is a two-element list, so it is read from text rather than interned as
     * a symbol.
     */
    static final LispObject SETF_BLOCK_NAME
    = Lisp.readObjectFromString("(SETF BLOCK-NAME)");

    static final LispObject SETTER_TRANSFORM
    = new jvm_462();

    @Override
    public LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM, SETF_BLOCK_NAME,
                              SETTER_TRANSFORM);
    }

    public jvm_461()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
