/*
 * Registers the TABLE-NAME writer expander as the source transform for (SETF TABLE-NAME) through
 * SYSTEM's SET-SOURCE-TRANSFORM. One instance is created at class initialization and reused on
 * every call.
 */
package org.jallelix.lisp;

public final class catalogue_tmpHJ1Y8CWK_28 extends CompiledPrimitive {
    @Override
    public final LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, SETF_TABLE_NAME, WRITER_TRANSFORM);
    }

    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final LispObject SETF_TABLE_NAME = Lisp.readObjectFromString("(SETF TABLE-NAME)");
    static final LispObject WRITER_TRANSFORM = new catalogue_tmpHJ1Y8CWK_29();

    public catalogue_tmpHJ1Y8CWK_28() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
