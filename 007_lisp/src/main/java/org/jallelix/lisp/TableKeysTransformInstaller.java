/*
 * Registers the shared TableKeysTransform instance as the source transform for FCDB::TABLE-KEYS
 * through SYSTEM::SET-SOURCE-TRANSFORM, and returns that call's result.
 */
package org.jallelix.lisp;

public final class TableKeysTransformInstaller extends CompiledPrimitive
{
    static final Symbol TABLE_KEYS =
        Lisp.internInPackage("TABLE-KEYS", "FCDB");
    /**
     * Created once at class load and reused by every installation.
     */
    static final LispObject TABLE_KEYS_TRANSFORM =
        new TableKeysTransform();
    static final Symbol SET_SOURCE_TRANSFORM =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    @Override
    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM, TABLE_KEYS,
                              TABLE_KEYS_TRANSFORM);
    }

    public TableKeysTransformInstaller()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
