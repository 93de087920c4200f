/*
 * Registers the LockSetterTransform created at class load as the source transform for the setf
 * name (SETF %%%%.VECTOR-QUEUE.LOCK), and returns the result of SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

public final class LockSetterSourceTransformRegistration extends CompiledPrimitive {

    static final Symbol SET_SOURCE_TRANSFORM_SYMBOL =
            Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    /**
     * The setf name is a list read once from a string, and the same object is handed over on every
     * execute.
     */
    static final LispObject SETF_LOCK_NAME =
            Lisp.readObjectFromString("(SETF %%%%.VECTOR-QUEUE.LOCK)");

    static final LispObject LOCK_SETTER_TRANSFORM = new LockSetterTransform();

    public LockSetterSourceTransformRegistration() {
        super(Lisp.NIL, Lisp.NIL);
    }

    @Override
    public final LispObject execute() {
        return LispThread.currentThread()
                .execute(SET_SOURCE_TRANSFORM_SYMBOL,
                         SETF_LOCK_NAME,
                         LOCK_SETTER_TRANSFORM);
    }

}
