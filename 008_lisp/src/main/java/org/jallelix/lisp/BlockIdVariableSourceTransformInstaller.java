/*
 * Registers BlockIdVariableTransform as the source transform for JVM::BLOCK-ID-VARIABLE through
 * SYSTEM::SET-SOURCE-TRANSFORM. The transform instance is created once at class load, so repeated
 * execute calls register the same object.
 */
package org.jallelix.lisp;

public final class BlockIdVariableSourceTransformInstaller extends CompiledPrimitive {
    static final Symbol SET_SOURCE_TRANSFORM =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final Symbol BLOCK_ID_VARIABLE =
        Lisp.internInPackage("BLOCK-ID-VARIABLE", "JVM");
    static final LispObject BLOCK_ID_VARIABLE_TRANSFORM = new BlockIdVariableTransform();

    @Override
    public final LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, BLOCK_ID_VARIABLE,
                BLOCK_ID_VARIABLE_TRANSFORM);
    };

    public BlockIdVariableSourceTransformInstaller() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
