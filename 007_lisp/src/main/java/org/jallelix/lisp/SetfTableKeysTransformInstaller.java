/*
 * Registers the shared SetfTableKeysTransform instance as the source transform for the setf
 * function name (SETF TABLE-KEYS) through SYSTEM::SET-SOURCE-TRANSFORM, and returns that call's
 * result.
 */
package org.jallelix.lisp;

public final class SetfTableKeysTransformInstaller extends CompiledPrimitive
{
    /**
     * The name is a list read from a string, not a symbol, so the transform is keyed by a setf
     * function name.
     */
    static final LispObject SETF_TABLE_KEYS =
        Lisp.readObjectFromString("(SETF TABLE-KEYS)");
    static final LispObject SETF_TABLE_KEYS_TRANSFORM =
        new SetfTableKeysTransform();
    static final Symbol SET_SOURCE_TRANSFORM =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    @Override
    public final LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM, SETF_TABLE_KEYS,
                              SETF_TABLE_KEYS_TRANSFORM);
    }

    public SetfTableKeysTransformInstaller()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
