/*
 * Defines a nameless primitive of no arguments that registers a JumpCompilandReaderTransform as
 * the source transform for JVM::JUMP-COMPILAND via SYSTEM::SET-SOURCE-TRANSFORM, returning
 * whatever that call returns.
 */
package org.jallelix.lisp;

public final class InstallJumpCompilandTransform extends CompiledPrimitive {
    static final Symbol SET_SOURCE_TRANSFORM =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    static final Symbol JUMP_COMPILAND =
        Lisp.internInPackage("JUMP-COMPILAND", "JVM");

    /**
     * One transform instance is created at class load and passed on each call to execute.
     */
    static final LispObject READER_TRANSFORM = new JumpCompilandReaderTransform();

    public InstallJumpCompilandTransform() {
        super(Lisp.NIL, Lisp.NIL);
    }

    public final LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM,
                              JUMP_COMPILAND,
                              READER_TRANSFORM);
    }
}
