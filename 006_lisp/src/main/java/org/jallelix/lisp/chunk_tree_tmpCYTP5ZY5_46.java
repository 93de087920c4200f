/*
 * Registers chunk_tree_tmpCYTP5ZY5_47, created once at class load, as the source transform for
 * (SETF HEADER-TREE-SIZE) through SYSTEM::SET-SOURCE-TRANSFORM, and returns that call's result.
 * Its expander writes slot 8 of FCFS::HEADER.
 */
package org.jallelix.lisp;

public final class chunk_tree_tmpCYTP5ZY5_46 extends CompiledPrimitive {
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    static final LispObject SETF_NAME;

    static final LispObject EXPANDER;

    static {
        SETF_NAME = Lisp.readObjectFromString("(SETF HEADER-TREE-SIZE)");
        EXPANDER = new chunk_tree_tmpCYTP5ZY5_47();
    }

    @Override
    public final LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, SETF_NAME, EXPANDER);
    }


    public chunk_tree_tmpCYTP5ZY5_46() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
