/*
 * Registers chunk_tree_tmpCYTP5ZY5_45, built once when the class loads, as the source transform
 * for FCFS::HEADER-TREE-SIZE by calling SYSTEM::SET-SOURCE-TRANSFORM, and returns that call's
 * result. Every execute passes the same expander instance.
 */
package org.jallelix.lisp;

public final class chunk_tree_tmpCYTP5ZY5_44 extends CompiledPrimitive {
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    static final Symbol HEADER_TREE_SIZE = Lisp.internInPackage("HEADER-TREE-SIZE", "FCFS");

    static final LispObject EXPANDER;

    static {
        EXPANDER = new chunk_tree_tmpCYTP5ZY5_45();
    }

    @Override
    public final LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, HEADER_TREE_SIZE, EXPANDER);
    }


    public chunk_tree_tmpCYTP5ZY5_44() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
