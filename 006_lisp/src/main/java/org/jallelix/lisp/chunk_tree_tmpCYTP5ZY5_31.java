/*
 * When execute() runs, it calls SYSTEM::SET-SOURCE-TRANSFORM with the setf function name (SETF
 * HEADER-DEPTH) and the transform from the static block. Writes through HEADER-DEPTH can then be
 * rewritten by chunk_tree_tmpCYTP5ZY5_32.
 */
package org.jallelix.lisp;

// Registers the source transform for (SETF HEADER-DEPTH).
public final class chunk_tree_tmpCYTP5ZY5_31 extends CompiledPrimitive
{
    static final LispObject TRANSFORM_FUNCTION;

    /**
     * A setf function name is a list, so it is read from text once at class load instead of being
     * interned as a symbol.
     */
    static final LispObject SETF_HEADER_DEPTH =
        Lisp.readObjectFromString("(SETF HEADER-DEPTH)");

    static final Symbol SET_SOURCE_TRANSFORM =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    public chunk_tree_tmpCYTP5ZY5_31()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

    @Override
    public final LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                                                  SETF_HEADER_DEPTH,
                                                  TRANSFORM_FUNCTION);
    }

    static
    {
        TRANSFORM_FUNCTION = new chunk_tree_tmpCYTP5ZY5_32();
    }
}
