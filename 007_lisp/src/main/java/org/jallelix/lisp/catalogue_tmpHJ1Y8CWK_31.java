/*
 * Registers the TABLE-FIELDS reader expander as the source transform for TABLE-FIELDS via
 * SET-SOURCE-TRANSFORM. The expander is built once at class initialization.
 */
package org.jallelix.lisp;

public final class catalogue_tmpHJ1Y8CWK_31 extends CompiledPrimitive {
    @Override
    public final LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, TABLE_FIELDS, READER_TRANSFORM);
    }

    static final LispObject READER_TRANSFORM = new catalogue_tmpHJ1Y8CWK_32();
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final Symbol TABLE_FIELDS = Lisp.internInPackage("TABLE-FIELDS", "FCDB");

    public catalogue_tmpHJ1Y8CWK_31() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
