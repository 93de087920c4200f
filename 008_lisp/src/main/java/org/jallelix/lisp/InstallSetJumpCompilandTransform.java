/*
 * Defines a nameless primitive of no arguments that registers a SetJumpCompilandTransform as the
 * source transform for the function name (SETF JUMP-COMPILAND) via SYSTEM::SET-SOURCE-TRANSFORM.
 * The name list is read from text once at class load.
 */
package org.jallelix.lisp;

public final class InstallSetJumpCompilandTransform extends CompiledPrimitive {
    static final Symbol SET_SOURCE_TRANSFORM =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    static final LispObject SETF_JUMP_COMPILAND_NAME =
        Lisp.readObjectFromString("(SETF JUMP-COMPILAND)");

    /**
     * A single transform instance, shared by every call to execute.
     */
    static final LispObject SET_JUMP_COMPILAND_TRANSFORM =
        new SetJumpCompilandTransform();

    public InstallSetJumpCompilandTransform() {
        super(Lisp.NIL, Lisp.NIL);
    }

    public final LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM,
                              SETF_JUMP_COMPILAND_NAME,
                              SET_JUMP_COMPILAND_TRANSFORM);
    }
}
