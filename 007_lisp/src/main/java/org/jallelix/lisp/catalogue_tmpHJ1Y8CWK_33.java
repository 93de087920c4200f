/*
 * Registers the (SETF TABLE-FIELDS) writer expander as its source transform via
 * SET-SOURCE-TRANSFORM. The expander instance is built once at class initialization.
 */
package org.jallelix.lisp;

public final class catalogue_tmpHJ1Y8CWK_33 extends CompiledPrimitive {
    @Override
    public final LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, SETF_TABLE_FIELDS, WRITER_TRANSFORM);
    }

    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final LispObject SETF_TABLE_FIELDS = Lisp.readObjectFromString("(SETF TABLE-FIELDS)");
    static final LispObject WRITER_TRANSFORM = new catalogue_tmpHJ1Y8CWK_34();

    public catalogue_tmpHJ1Y8CWK_33() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
