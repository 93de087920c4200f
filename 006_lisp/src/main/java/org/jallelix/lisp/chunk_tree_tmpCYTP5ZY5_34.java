/*
 * When execute() runs, it calls SYSTEM::SET-SOURCE-TRANSFORM with
 * FCFS::HEADER-ENTITY+METADATA-SIZE and the transform object from the static block. Calls to that
 * accessor can then be expanded by chunk_tree_tmpCYTP5ZY5_35 into a direct read of slot 6.
 */
package org.jallelix.lisp;

// Registers the source transform for HEADER-ENTITY+METADATA-SIZE.
public final class chunk_tree_tmpCYTP5ZY5_34 extends CompiledPrimitive
{
    /**
     * This is set only by the static block at the end, which runs before any instance exists.
     */
    static final LispObject TRANSFORM_FUNCTION;
    static final Symbol HEADER_ENTITY_METADATA_SIZE =
        Lisp.internInPackage("HEADER-ENTITY+METADATA-SIZE", "FCFS");
    static final Symbol SET_SOURCE_TRANSFORM =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    public chunk_tree_tmpCYTP5ZY5_34()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

    @Override
    public final LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                                                  HEADER_ENTITY_METADATA_SIZE,
                                                  TRANSFORM_FUNCTION);
    }

    static
    {
        TRANSFORM_FUNCTION = new chunk_tree_tmpCYTP5ZY5_35();
    }
}
