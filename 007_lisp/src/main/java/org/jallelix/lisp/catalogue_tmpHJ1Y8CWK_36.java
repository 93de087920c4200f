/*
 * Registers the TABLE-KEY reader expander as the source transform for TABLE-KEY via
 * SET-SOURCE-TRANSFORM. The expander is built once at class initialization.
 */
package org.jallelix.lisp;

public final class catalogue_tmpHJ1Y8CWK_36 extends CompiledPrimitive {
    @Override
    public final LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, TABLE_KEY, READER_TRANSFORM);
    }

    static final LispObject READER_TRANSFORM = new catalogue_tmpHJ1Y8CWK_37();
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final Symbol TABLE_KEY = Lisp.internInPackage("TABLE-KEY", "FCDB");

    public catalogue_tmpHJ1Y8CWK_36() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
