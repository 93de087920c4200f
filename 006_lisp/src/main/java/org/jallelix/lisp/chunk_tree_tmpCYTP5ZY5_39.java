/*
 * Registers chunk_tree_tmpCYTP5ZY5_40 as the source transform for FCFS::HEADER-METADATA-SIZE by
 * calling SYSTEM::SET-SOURCE-TRANSFORM, and execute returns that call's result. The expander is
 * created once when the class loads, so every call passes the same instance.
 */
package org.jallelix.lisp;

public final class chunk_tree_tmpCYTP5ZY5_39 extends CompiledPrimitive {
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    static final Symbol HEADER_METADATA_SIZE = Lisp.internInPackage("HEADER-METADATA-SIZE", "FCFS");

    static final LispObject EXPANDER;

    static {
        EXPANDER = new chunk_tree_tmpCYTP5ZY5_40();
    }

    @Override
    public final LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, HEADER_METADATA_SIZE, EXPANDER);
    }


    public chunk_tree_tmpCYTP5ZY5_39() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
