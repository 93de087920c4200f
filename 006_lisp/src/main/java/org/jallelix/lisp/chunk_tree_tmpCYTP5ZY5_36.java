/*
 * Registers a source transform for the name (SETF HEADER-ENTITY+METADATA-SIZE) by calling
 * SYSTEM::SET-SOURCE-TRANSFORM with that name and a chunk_tree_tmpCYTP5ZY5_37 expander, which is
 * built once when the class loads; execute returns whatever that call returns.
 */
package org.jallelix.lisp;

public final class chunk_tree_tmpCYTP5ZY5_36 extends CompiledPrimitive {
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    static final LispObject SETF_NAME;

    static final LispObject EXPANDER;

    static {
        SETF_NAME = Lisp.readObjectFromString("(SETF HEADER-ENTITY+METADATA-SIZE)");
        EXPANDER = new chunk_tree_tmpCYTP5ZY5_37();
    }

    @Override
    public final LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, SETF_NAME, EXPANDER);
    }


    public chunk_tree_tmpCYTP5ZY5_36() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
