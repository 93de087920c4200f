/*
 * When execute() runs, it calls SYSTEM::SET-SOURCE-TRANSFORM with the FCFS symbol
 * HEADER-CHILDREN-TREE-SIZE and the transform object built in the static block. Later calls to
 * that accessor can then be rewritten by chunk_tree_tmpCYTP5ZY5_25 into a direct slot read.
 */
package org.jallelix.lisp;

// Registers the source transform for HEADER-CHILDREN-TREE-SIZE.
public final class chunk_tree_tmpCYTP5ZY5_24 extends CompiledPrimitive
{
    /**
     * This is assigned only in the static block at the end of the class, and class initialization
     * finishes before any instance exists, so execute() never sees it unset.
     */
    static final LispObject TRANSFORM_FUNCTION;
    static final Symbol HEADER_CHILDREN_TREE_SIZE =
        Lisp.internInPackage("HEADER-CHILDREN-TREE-SIZE", "FCFS");
    static final Symbol SET_SOURCE_TRANSFORM =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    public chunk_tree_tmpCYTP5ZY5_24()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

    @Override
    public final LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                                                  HEADER_CHILDREN_TREE_SIZE,
                                                  TRANSFORM_FUNCTION);
    }

    static
    {
        TRANSFORM_FUNCTION = new chunk_tree_tmpCYTP5ZY5_25();
    }
}
