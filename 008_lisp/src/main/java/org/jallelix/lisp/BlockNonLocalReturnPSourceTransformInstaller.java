/*
 * Registers BlockNonLocalReturnPTransform as the source transform for
 * JVM::BLOCK-NON-LOCAL-RETURN-P through SYSTEM::SET-SOURCE-TRANSFORM and returns that call's
 * result. The transform object is built once when the class initializes, and the same instance is
 * passed on every execute call.
 */
package org.jallelix.lisp;

public final class BlockNonLocalReturnPSourceTransformInstaller extends CompiledPrimitive {
    static final Symbol SET_SOURCE_TRANSFORM =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final Symbol BLOCK_NON_LOCAL_RETURN_P =
        Lisp.internInPackage("BLOCK-NON-LOCAL-RETURN-P", "JVM");
    static final LispObject BLOCK_NON_LOCAL_RETURN_P_TRANSFORM = new BlockNonLocalReturnPTransform();
    @Override
    public final LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                BLOCK_NON_LOCAL_RETURN_P, BLOCK_NON_LOCAL_RETURN_P_TRANSFORM);
    };

    public BlockNonLocalReturnPSourceTransformInstaller() {
        super(Lisp.NIL, Lisp.NIL);
    }

}
