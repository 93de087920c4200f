/*
 * Registers the expander object of class chunk_tree_tmpCYTP5ZY5_5, built once at class load, as
 * the source transform for FCFS::HEADER-TYPE through SYSTEM::SET-SOURCE-TRANSFORM, and returns
 * whatever that call returns.
 */
package org.jallelix.lisp;

public final class chunk_tree_tmpCYTP5ZY5_4 extends CompiledPrimitive {
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    static final Symbol HEADER_TYPE = Lisp.internInPackage("HEADER-TYPE", "FCFS");

    static final LispObject EXPANDER;

    static {
        EXPANDER = new chunk_tree_tmpCYTP5ZY5_5();
    }

    @Override
    public final LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, HEADER_TYPE, EXPANDER);
    }


    public chunk_tree_tmpCYTP5ZY5_4() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
