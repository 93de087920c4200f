/*
 * Defines a nameless primitive of no arguments that registers a JumpChildrenReaderTransform as the
 * source transform for JVM::JUMP-CHILDREN via SYSTEM::SET-SOURCE-TRANSFORM, returning whatever
 * that call returns.
 */
package org.jallelix.lisp;

public final class InstallJumpChildrenTransform extends CompiledPrimitive {
    static final Symbol SET_SOURCE_TRANSFORM =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    static final Symbol JUMP_CHILDREN =
        Lisp.internInPackage("JUMP-CHILDREN", "JVM");

    /**
     * One transform instance is created at class load and passed on each call to execute.
     */
    static final LispObject READER_TRANSFORM = new JumpChildrenReaderTransform();

    public InstallJumpChildrenTransform() {
        super(Lisp.NIL, Lisp.NIL);
    }

    public final LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM,
                              JUMP_CHILDREN,
                              READER_TRANSFORM);
    }
}
