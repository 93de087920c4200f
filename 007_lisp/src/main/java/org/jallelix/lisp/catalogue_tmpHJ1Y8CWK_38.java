/*
 * Registers a SetfTableKeyTransform instance as the source transform for (SETF TABLE-KEY) via
 * SET-SOURCE-TRANSFORM. The instance is created once at class initialization and reused.
 */
package org.jallelix.lisp;

public final class catalogue_tmpHJ1Y8CWK_38 extends CompiledPrimitive {
    @Override
    public final LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, SETF_TABLE_KEY, WRITER_TRANSFORM);
    }

    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final LispObject SETF_TABLE_KEY = Lisp.readObjectFromString("(SETF TABLE-KEY)");
    static final LispObject WRITER_TRANSFORM = new SetfTableKeyTransform();

    public catalogue_tmpHJ1Y8CWK_38() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
