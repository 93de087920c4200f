/*
 * Registers chunk_tree_tmpCYTP5ZY5_42 as the source transform for (SETF HEADER-METADATA-SIZE) via
 * SYSTEM::SET-SOURCE-TRANSFORM, which pairs that name with the expander that writes slot 7. The
 * expander is built once at class load.
 */
package org.jallelix.lisp;

public final class chunk_tree_tmpCYTP5ZY5_41 extends CompiledPrimitive {
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    static final LispObject SETF_NAME;

    static final LispObject EXPANDER;

    static {
        SETF_NAME = Lisp.readObjectFromString("(SETF HEADER-METADATA-SIZE)");
        EXPANDER = new chunk_tree_tmpCYTP5ZY5_42();
    }

    @Override
    public final LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, SETF_NAME, EXPANDER);
    }


    public chunk_tree_tmpCYTP5ZY5_41() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
