/*
 * Registers the shared FieldNameTransform instance as the source transform for FCDB::FIELD-NAME
 * through SYSTEM::SET-SOURCE-TRANSFORM, and returns that call's result.
 */
package org.jallelix.lisp;

public final class FieldNameTransformInstaller extends CompiledPrimitive
{
    static final Symbol FIELD_NAME =
        Lisp.internInPackage("FIELD-NAME", "FCDB");
    /**
     * Created once at class load and reused by every installation.
     */
    static final LispObject FIELD_NAME_TRANSFORM =
        new FieldNameTransform();
    static final Symbol SET_SOURCE_TRANSFORM =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    @Override
    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM, FIELD_NAME,
                              FIELD_NAME_TRANSFORM);
    }

    public FieldNameTransformInstaller()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
