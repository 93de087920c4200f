/*
 * When execute() runs, it calls SYSTEM::SET-SOURCE-TRANSFORM with the setf function name (SETF
 * HEADER-CHILDREN-TREE-SIZE) and the transform object from the static block. Writes through that
 * accessor can then be rewritten by chunk_tree_tmpCYTP5ZY5_27.
 */
package org.jallelix.lisp;

// Registers the source transform for (SETF HEADER-CHILDREN-TREE-SIZE).
public final class chunk_tree_tmpCYTP5ZY5_26 extends CompiledPrimitive
{
    static final LispObject TRANSFORM_FUNCTION;

    /**
     * The setf name is a two-element list, not a symbol, so it is read from text once when the
     * class loads.
     */
    static final LispObject SETF_HEADER_CHILDREN_TREE_SIZE =
        Lisp.readObjectFromString("(SETF HEADER-CHILDREN-TREE-SIZE)");

    static final Symbol SET_SOURCE_TRANSFORM =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    public chunk_tree_tmpCYTP5ZY5_26()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

    @Override
    public final LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                                                  SETF_HEADER_CHILDREN_TREE_SIZE,
                                                  TRANSFORM_FUNCTION);
    }

    static
    {
        TRANSFORM_FUNCTION = new chunk_tree_tmpCYTP5ZY5_27();
    }
}
