/*
 * Defines a nameless primitive of no arguments that registers a SetJumpChildrenTransform as the
 * source transform for the function name (SETF JUMP-CHILDREN) via SYSTEM::SET-SOURCE-TRANSFORM.
 * The name list is read from text once at class load.
 */
package org.jallelix.lisp;

public final class InstallSetJumpChildrenTransform extends CompiledPrimitive {
    static final Symbol SET_SOURCE_TRANSFORM =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    static final LispObject SETF_JUMP_CHILDREN_NAME =
        Lisp.readObjectFromString("(SETF JUMP-CHILDREN)");

    /**
     * A single transform instance, shared by every call to execute.
     */
    static final LispObject SET_JUMP_CHILDREN_TRANSFORM =
        new SetJumpChildrenTransform();

    public InstallSetJumpChildrenTransform() {
        super(Lisp.NIL, Lisp.NIL);
    }

    public final LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM,
                              SETF_JUMP_CHILDREN_NAME,
                              SET_JUMP_CHILDREN_TRANSFORM);
    }
}
