/*
 * When execute() runs, it calls SYSTEM::SET-SOURCE-TRANSFORM with FCFS::HEADER-DEPTH and the
 * transform object built in the static block. Calls to the accessor can then be rewritten by
 * chunk_tree_tmpCYTP5ZY5_30 into a direct read of slot 5.
 */
package org.jallelix.lisp;

// Registers the source transform for HEADER-DEPTH.
public final class chunk_tree_tmpCYTP5ZY5_29 extends CompiledPrimitive
{
    /**
     * This is assigned only in the static block below, which completes before any instance can run
     * execute().
     */
    static final LispObject TRANSFORM_FUNCTION;
    static final Symbol HEADER_DEPTH =
        Lisp.internInPackage("HEADER-DEPTH", "FCFS");
    static final Symbol SET_SOURCE_TRANSFORM =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    public chunk_tree_tmpCYTP5ZY5_29()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

    @Override
    public final LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                                                  HEADER_DEPTH,
                                                  TRANSFORM_FUNCTION);
    }

    static
    {
        TRANSFORM_FUNCTION = new chunk_tree_tmpCYTP5ZY5_30();
    }
}
